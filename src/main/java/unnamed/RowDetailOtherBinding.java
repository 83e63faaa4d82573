/*
 * View binding of row_detail_other: a LinearLayout root and the llOther container inside it,
 * looked up once by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of the car detail key/value list row (row_detail_other). */
public final class RowDetailOtherBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llOther;

    private RowDetailOtherBinding(View view) {
        root = (LinearLayout) view;
        // This field is null if the layout has no llOther id.
        llOther = view.findViewById(R.id.llOther);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RowDetailOtherBinding bind(View view) {
        return new RowDetailOtherBinding(view);
    }

    public static RowDetailOtherBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the row gets no LayoutParams until some parent adds it.
        return inflate(inflater, null, false);
    }

    public static RowDetailOtherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the row rather than the parent. The row is
        // then added by hand if asked.
        View view = inflater.inflate(R.layout.row_detail_other, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new RowDetailOtherBinding(view);
    }
}
