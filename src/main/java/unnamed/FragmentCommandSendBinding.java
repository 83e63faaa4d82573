/*
 * Inflates fragment_command_send and keeps its command name, its status and last-command labels
 * and values, its progress bar, and its send and cancel buttons as public fields. bind runs the
 * same lookups on a view inflated elsewhere; both paths build the binding through the one
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lanmenia.ui.Button;
import com.livegps.R;

/** Binding of the command send screen (fragment_command_send). */
public final class FragmentCommandSendBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvCommandName;
    public final TextView tvStatusLabel;
    public final TextView tvStatus;
    public final TextView tvLastCommandLabel;
    public final TextView tvLastCommand;
    public final ProgressBar pbCommandSend;
    /**
     * Button here is com.lanmenia.ui.Button from the imports, not the Android widget.
     */
    public final Button btnSendCommand;
    public final Button btnCancelCommand;

    private FragmentCommandSendBinding(View view) {
        // The root must be a LinearLayout or this cast throws.
        root = (LinearLayout) view;
        tvCommandName = view.findViewById(R.id.tvCommandName);
        tvStatusLabel = view.findViewById(R.id.tvStatusLabel);
        tvStatus = view.findViewById(R.id.tvStatus);
        tvLastCommandLabel = view.findViewById(R.id.tvLastCommandLabel);
        tvLastCommand = view.findViewById(R.id.tvLastCommand);
        pbCommandSend = view.findViewById(R.id.pbCommandSend);
        btnSendCommand = view.findViewById(R.id.btnSendCommand);
        btnCancelCommand = view.findViewById(R.id.btnCancelCommand);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentCommandSendBinding bind(View view) {
        return new FragmentCommandSendBinding(view);
    }

    public static FragmentCommandSendBinding inflate(LayoutInflater inflater) {
        // There is no parent, so there are no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentCommandSendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params only; addView attaches it when asked, and then
        // parent must not be null.
        View view = inflater.inflate(R.layout.fragment_command_send, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentCommandSendBinding(view);
    }
}
