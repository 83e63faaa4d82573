/*
 * Keeps the camera button's name text, found in a LinearLayout root. Both inflate paths inflate
 * without attaching and then add the view themselves. This way the view handled is always the
 * inflated root, which the cast in the constructor requires.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of one camera button (camera_button). */
public final class CameraButtonBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView nameText;

    private CameraButtonBinding(View view) {
        root = (LinearLayout) view;
        nameText = view.findViewById(R.id.nameText);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CameraButtonBinding bind(View view) {
        return new CameraButtonBinding(view);
    }

    public static CameraButtonBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout parameters of the root are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static CameraButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.camera_button, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(view);
        }
        return new CameraButtonBinding(view);
    }
}
