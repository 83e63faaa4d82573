/*
 * Binds one copy of a text field: the root TextInputLayout doubles as inputLayout, and input is
 * the edit text found inside it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_field_text_input_input: one copy of a text field.
 */
public final class CloneTextBinding implements ViewBinding {
    private final TextInputLayout rootView;
    public final TextInputLayout inputLayout;
    public final TextInputEditText input;

    private CloneTextBinding(TextInputLayout rootView) {
        this.rootView = rootView;
        this.inputLayout = rootView;
        this.input = rootView.findViewById(R.id.input);
    }

    @Override
    public TextInputLayout getRoot() {
        return rootView;
    }

    public static CloneTextBinding inflate(LayoutInflater inflater) {
        // Detached inflate: the root's layout_ attributes apply only once a container adds it.
        return inflate(inflater, null, false);
    }

    public static CloneTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the TextInputLayout itself. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.row_field_text_input_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CloneTextBinding bind(View root) {
        // A root that is not a TextInputLayout throws ClassCastException here.
        return new CloneTextBinding((TextInputLayout) root);
    }
}
