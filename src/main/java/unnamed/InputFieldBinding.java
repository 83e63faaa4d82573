/*
 * Inflates input_field and keeps typed references to its TextInputLayout root and the EditText
 * inside it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.livegps.R;

/**
 * View binding of layout/input_field: one text input with its hint.
 */
public final class InputFieldBinding implements ViewBinding {
    private final TextInputLayout rootView;
    public final TextInputLayout inputLayout;
    public final EditText editText;

    private InputFieldBinding(TextInputLayout rootView) {
        this.rootView = rootView;
        // inputLayout and the root are the same view.
        this.inputLayout = rootView;
        this.editText = rootView.findViewById(R.id.editText);
    }

    @Override
    public TextInputLayout getRoot() {
        return rootView;
    }

    public static InputFieldBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static InputFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching still lets the parent's layout params apply. The view is
        // added by hand afterwards, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.input_field, parent, false);
        if (attachToParent) parent.addView(root);
        return new InputFieldBinding((TextInputLayout) root);
    }
}
