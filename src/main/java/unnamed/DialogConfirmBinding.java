/*
 * Inflates dialog_confirm and resolves its question text and two buttons once, holding them as
 * final fields. Both inflate overloads end in bind, which can also wrap a view inflated elsewhere.
 * That view must be a LinearLayout, or the cast throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/dialog_confirm: a question with its confirm and cancel buttons.
 */
public final class DialogConfirmBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final Button confirm;
    public final Button cancel;

    private DialogConfirmBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.confirm = rootView.findViewById(R.id.confirm);
        this.cancel = rootView.findViewById(R.id.cancel);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the view can be built with the parent's layout params. It is added
        // afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConfirmBinding bind(View root) {
        return new DialogConfirmBinding((LinearLayout) root);
    }
}
