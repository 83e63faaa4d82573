/*
 * Inflates dialog_summary with no parent and looks up its four texts and three clickable views
 * once. The action views are typed as plain View, so using them as anything more specific needs a
 * cast. Nothing is cast at the root, so any root view type is accepted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/** Binding of layout/dialog_summary: vehicle and driver counts and the two rating choices. */
public class DialogSummaryBinding implements ViewBinding {
    private final View root;
    public final TextView tvVehicleCount, tvDriverCount, tvPrimaryText, tvSecondaryText;
    public final View btnPrimaryAction, btnFirstAction, btnClose;

    private DialogSummaryBinding(View root) {
        this.root = root;
        tvVehicleCount = root.findViewById(R.id.tvVehicleCount);
        tvDriverCount = root.findViewById(R.id.tvDriverCount);
        tvPrimaryText = root.findViewById(R.id.tvPrimaryText);
        tvSecondaryText = root.findViewById(R.id.tvSecondaryText);
        btnPrimaryAction = root.findViewById(R.id.btnPrimaryAction);
        btnFirstAction = root.findViewById(R.id.btnFirstAction);
        btnClose = root.findViewById(R.id.btnClose);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static DialogSummaryBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout width and height from the XML are not applied at
        // inflation.
        return new DialogSummaryBinding(inflater.inflate(R.layout.dialog_summary, null, false));
    }
}
