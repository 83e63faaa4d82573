/*
 * Wraps the inflated row_field_multi_input layout. Its root LinearLayout is exposed both through
 * getRoot and as mainLayout, and llInputs is looked up inside it once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/row_field_multi_input: a form field with one text input row per value.
 */
public final class MultiFieldBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout mainLayout;
    public final LinearLayout llInputs;

    private MultiFieldBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.mainLayout = rootView;
        this.llInputs = rootView.findViewById(R.id.llInputs);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MultiFieldBinding inflate(LayoutInflater inflater) {
        // This form passes no parent and never attaches the view.
        return inflate(inflater, null, false);
    }

    public static MultiFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent's layout parameters
        // apply to the root; when attaching is asked for, addView does it separately.
        View root = inflater.inflate(R.layout.row_field_multi_input, parent, false);
        if (attachToParent) parent.addView(root);
        return new MultiFieldBinding((LinearLayout) root);
    }
}
