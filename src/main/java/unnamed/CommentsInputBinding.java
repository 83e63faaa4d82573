/*
 * Wraps the comments_input layout, whose root is itself the TextInputLayout, so only the EditText
 * needs a lookup. Only the three-argument inflate is offered, so callers always state a parent and
 * whether to attach.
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
 * View binding of layout/comments_input: the reservation's title input with its hint.
 */
public final class CommentsInputBinding implements ViewBinding {
    private final TextInputLayout rootView;
    public final TextInputLayout inputLayout;
    public final EditText input;

    private CommentsInputBinding(TextInputLayout rootView) {
        this.rootView = rootView;
        // Aliases rootView, because the layout's root view is the text input layout.
        this.inputLayout = rootView;
        this.input = rootView.findViewById(R.id.input);
    }

    @Override
    public TextInputLayout getRoot() {
        return rootView;
    }

    public static CommentsInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comments_input, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new CommentsInputBinding((TextInputLayout) root);
    }
}
