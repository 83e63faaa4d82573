/*
 * Holds the options sheet's favourite row (its container, icon and label) and the close option.
 * inflate creates the layout, adds it to parent only when asked, and the constructor looks each
 * child up once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/conversation_options: the favourite toggle and the close option of a
 * conversation's options sheet.
 */
public final class ConversationOptionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout favoriteOption;
    public final ImageView favoriteIcon;
    public final TextView favoriteText;
    public final TextView closeOption;

    private ConversationOptionsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.favoriteOption = rootView.findViewById(R.id.favoriteOption);
        this.favoriteIcon = rootView.findViewById(R.id.favoriteIcon);
        this.favoriteText = rootView.findViewById(R.id.favoriteText);
        this.closeOption = rootView.findViewById(R.id.closeOption);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConversationOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversation_options, parent, false);
        // Adding after inflating still lets the parent shape the layout params; parent must be
        // non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        // The layout root must be a LinearLayout, or the cast throws.
        return new ConversationOptionsBinding((LinearLayout) root);
    }
}
