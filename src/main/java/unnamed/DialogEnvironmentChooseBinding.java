/*
 * Inflates the server address dialog and keeps its input field, two buttons, check box and apply
 * button as final fields. Unlike the sibling bindings, the root is a public field. There is no
 * bind method or one-argument inflate, so the three-argument inflate is the only way to make one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of the server address dialog (dialog_environment_choose). */
public final class DialogEnvironmentChooseBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText urlInput;
    public final Button mapButton;
    public final Button mobButton;
    public final CheckBox apiCheckBox;
    public final Button applyButton;

    private DialogEnvironmentChooseBinding(View view) {
        // The cast runs first, so a root of another type fails before any lookup.
        root = (LinearLayout) view;
        urlInput = view.findViewById(R.id.urlInput);
        mapButton = view.findViewById(R.id.mapButton);
        mobButton = view.findViewById(R.id.mobButton);
        apiCheckBox = view.findViewById(R.id.apiCheckBox);
        applyButton = view.findViewById(R.id.applyButton);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogEnvironmentChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so a non-null parent can still supply layout params; the view is added
        // only when attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_environment_choose, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new DialogEnvironmentChooseBinding(view);
    }
}
