/*
 * Binds one chooser option, a label inside a root view. Its selected state is set on both views
 * together.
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
 * Binding of layout/chooser_value: its views found by id.
 */
public class ChooserValueBinding extends SimpleViewDataBinding {
    public final TextView label;

    public ChooserValueBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.label = root.findViewById(R.id.label);
    }

    /** The isSelected variable of the layout: the option shows as selected. */
    public void setIsSelected(boolean isSelected) {
        // Root and label are set together, so selector drawables or colours on either view switch
        // in step.
        getRoot().setSelected(isSelected);
        label.setSelected(isSelected);
    }

    public static ChooserValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate returns the binding registered for chooser_value, which must be
        // this class for the return to succeed.
        return DataBindingUtil.inflate(inflater, R.layout.chooser_value, parent, attachToParent);
    }
}
