/*
 * Holds one behaviour table column header's views, found once by id, with the root RelativeLayout
 * as rlMain.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.livegps.R;

/** Binding of layout/behavior_table_column_header: a column title with its sort arrow. */
public class ColumnHeaderBinding extends SimpleViewDataBinding {
    public final RelativeLayout rlMain;
    public final TextView tvTitle;
    public final ImageView ivSortArrow;

    public ColumnHeaderBinding(View root) {
        // No data binding component, since this binding only looks up views.
        super(null, root);
        rlMain = (RelativeLayout) root;
        tvTitle = root.findViewById(R.id.tvTitle);
        ivSortArrow = root.findViewById(R.id.ivSortArrow);
    }

    public static ColumnHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot stays false so the header itself is returned. addView attaches it, which
        // needs a non-null parent when attach is true.
        View root = inflater.inflate(R.layout.behavior_table_column_header, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return new ColumnHeaderBinding(root);
    }
}
