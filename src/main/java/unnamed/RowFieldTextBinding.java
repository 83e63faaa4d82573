/*
 * Data binding class for row_field_text that also finds its label and text views by id in the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/row_field_text: its views found by id.
 */
public class RowFieldTextBinding extends SimpleViewDataBinding {
    public final TextView label;
    public final TextView text;

    public RowFieldTextBinding(DataBindingComponent component, View root) {
        super(component, root);
        // An id the layout lacks leaves its field null.
        this.label = root.findViewById(R.id.label);
        this.text = root.findViewById(R.id.text);
    }

    public static RowFieldTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the binding mapped to this layout, which is cast here by type
        // inference.
        return DataBindingUtil.inflate(inflater, R.layout.row_field_text, parent, attachToParent);
    }
}
