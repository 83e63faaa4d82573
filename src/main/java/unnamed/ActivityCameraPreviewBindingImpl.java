/*
 * A data binding for the camera preview layout with no variables or observed fields, so every
 * binding hook does nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.livegps.R;

/** The concrete binding of layout/activity_camera_preview that the app's mapper creates: no variables. */
public class ActivityCameraPreviewBindingImpl extends ActivityCameraPreviewBinding {

    public ActivityCameraPreviewBindingImpl(DataBindingComponent component, View root) {
        // The 0 is the count of observed local fields; the four views are passed to the superclass
        // by id.
        super(component, root, 0, root.findViewById(R.id.imageView), root.findViewById(R.id.imageButton),
                root.findViewById(R.id.zoomImage), root.findViewById(R.id.closeButton));
        // Tags the root so the data binding library can find this binding from the view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
