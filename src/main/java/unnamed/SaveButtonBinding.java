/*
 * Wraps the save-button layout: inflate creates it and adds it to parent when asked. The
 * constructor finds the content box and the button by id. The root is kept as a plain View, so no
 * cast is made and any root type is accepted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** View binding of layout/reservations_child_button_save: the save button in its margin box. */
public final class SaveButtonBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout content;
    public final AppCompatButton bSave;

    private SaveButtonBinding(View rootView) {
        this.rootView = rootView;
        this.content = rootView.findViewById(R.id.content);
        this.bSave = rootView.findViewById(R.id.bSave);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SaveButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reservations_child_button_save, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new SaveButtonBinding(root);
    }
}
