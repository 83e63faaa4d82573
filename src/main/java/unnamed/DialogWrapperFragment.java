/*
 * Shows a caller-supplied Dialog through the DialogFragment lifecycle and forwards cancel events
 * to an optional listener. The dialog lives only in a field, not in the fragment's arguments. An
 * instance made through the empty constructor therefore has none, and onCreateDialog falls back to
 * an empty AlertDialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.common.base.Preconditions;

public class DialogWrapperFragment extends DialogFragment {
    public Dialog dialog;
    public Dialog defaultDialog;
    public DialogInterface.OnCancelListener cancelListener;


    public DialogWrapperFragment() {}


    public static DialogWrapperFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener listener) {
        DialogWrapperFragment frag = new DialogWrapperFragment();
        Dialog dialog2 = (Dialog) Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Listeners already on the dialog are removed so that cancels reach this fragment's
        // onCancel instead.
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        frag.dialog = dialog2;
        if (listener != null) {
            frag.cancelListener = listener;
        }
        return frag;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no dialog, showing as a dialog is switched off and a blank AlertDialog is built
        // once and reused; getActivity must be non-null here or checkNotNull throws.
        if (dialog == null) {
            setShowsDialog(false);
            if (defaultDialog == null) {
                defaultDialog = new AlertDialog.Builder((Context) Preconditions.checkNotNull(getActivity())).create();
            }
            return defaultDialog;
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager fm, String str) {
        super.show(fm, str);
    }
}
