/*
 * Wraps one chat text row: inflate creates it and adds it to root when asked. The constructor
 * casts the view to LinearLayout and finds the sender name and message text by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of a car chat text row (row_message_text). */
public final class RowMessageTextBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView senderNameText;
    public final TextView messageText;

    private RowMessageTextBinding(View view) {
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        container = (LinearLayout) view;
        senderNameText = view.findViewById(R.id.senderNameText);
        messageText = view.findViewById(R.id.messageText);
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }

    public static RowMessageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.row_message_text, root, false);
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true.
            root.addView(view);
        }
        return new RowMessageTextBinding(view);
    }
}
