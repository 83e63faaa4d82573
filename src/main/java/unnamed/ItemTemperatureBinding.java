/*
 * A data binding over the graph legend row that keeps references to its icon and text views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/row_graph_data: one legend line of a graph (icon and text).
 */
public class ItemTemperatureBinding extends SimpleViewDataBinding {
    public final ImageView ivGraphIcon;
    public final TextView tvGraphData;

    public ItemTemperatureBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Looked up once here; the values shown are set by whoever holds the binding.
        this.ivGraphIcon = root.findViewById(R.id.ivGraphIcon);
        this.tvGraphData = root.findViewById(R.id.tvGraphData);
    }

    public static ItemTemperatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil builds the binding for row_graph_data and attaches it to parent only
        // when attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.row_graph_data, parent, attachToParent);
    }
}
