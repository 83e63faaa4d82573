/*
 * Finds the password field and the submit and close controls in the root LinearLayout. bind and
 * both inflate overloads end in the same private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of the relay password dialog (dialog_toggle_relay). */
public final class PasswordDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText dialogPasswordEditTextView;
    /**
     * Submit and close are TextViews, so their clicks go through plain text views.
     */
    public final TextView dialogSubmitButton;
    public final TextView dialogCloseButton;

    /**
     * The cast needs a LinearLayout root; an id absent from the layout leaves its field null.
     */
    private PasswordDialogBinding(View view) {
        root = (LinearLayout) view;
        dialogPasswordEditTextView = view.findViewById(R.id.dialogPasswordEditTextView);
        dialogSubmitButton = view.findViewById(R.id.dialogSubmitButton);
        dialogCloseButton = view.findViewById(R.id.dialogCloseButton);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PasswordDialogBinding bind(View view) {
        return new PasswordDialogBinding(view);
    }

    public static PasswordDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the dialog view itself is returned. With attachToParent
        // true it is then added by hand, which needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_toggle_relay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new PasswordDialogBinding(view);
    }
}
