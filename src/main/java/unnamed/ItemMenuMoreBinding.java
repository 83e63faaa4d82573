/*
 * Inflates one row of the More menu and exposes its icon, title, badge and price views for
 * filling.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_menu_more: one row of the More list.
 */
public final class ItemMenuMoreBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout layoutItem;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvBadge;
    public final TextView tvPrice;

    private ItemMenuMoreBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // layoutItem is the root view under another name, so a listener set on either lands on the
        // same view.
        this.layoutItem = rootView;
        this.ivIcon = rootView.findViewById(R.id.ivIcon);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvBadge = rootView.findViewById(R.id.tvBadge);
        this.tvPrice = rootView.findViewById(R.id.tvPrice);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMenuMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is cast straight after inflating and is added to parent by hand only when
        // asked, so attachToParent needs a non-null parent. Inflating unattached keeps the
        // parent's layout params, and this three-argument form is the only entry point.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.row_menu_more, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemMenuMoreBinding(root);
    }
}
