/*
 * View binding that wraps the inflated row root as a LinearLayout and looks up messageText once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of a car chat text row (row_message_text_right). */
public final class RowMessageTextRightBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView messageText;

    private RowMessageTextRightBinding(View view) {
        container = (LinearLayout) view;
        messageText = view.findViewById(R.id.messageText);
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }

    public static RowMessageTextRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always inflated with attachToRoot false, so the parent's layout params are still
        // applied. Attaching is then done by addView, which needs a non-null root when
        // attachToRoot is true.
        View view = inflater.inflate(R.layout.row_message_text_right, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new RowMessageTextRightBinding(view);
    }
}
