/*
 * Both inflate overloads and bind end in the same constructor, which finds the key and value views
 * in the row's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of one key/value line (row_detail_single). */
public final class OtherItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView keyView;
    public final TextView valueView;

    /**
     * The cast needs a LinearLayout root; an id absent from the layout leaves its field null.
     */
    private OtherItemBinding(View view) {
        root = (LinearLayout) view;
        keyView = view.findViewById(R.id.keyView);
        valueView = view.findViewById(R.id.valueView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static OtherItemBinding bind(View view) {
        return new OtherItemBinding(view);
    }

    public static OtherItemBinding inflate(LayoutInflater inflater) {
        // Neither parent nor attachment, so the row has no layout params yet.
        return inflate(inflater, null, false);
    }

    public static OtherItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the row itself comes back, not the parent. Attaching is then
        // done by hand and needs a non-null parent.
        View view = inflater.inflate(R.layout.row_detail_single, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new OtherItemBinding(view);
    }
}
