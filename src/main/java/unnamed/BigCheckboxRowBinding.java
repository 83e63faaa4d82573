/*
 * Data binding class for a row layout with a checkbox, a container, and title and subtitle text
 * views. It keeps those views as final fields and inflates the row through the data binding
 * runtime.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BigCheckboxRowBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;
    public final RelativeLayout container;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The parameter order differs from the field order: titleText comes before subtitleText.
     */
    public BigCheckboxRowBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox checkBox, RelativeLayout container, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox   = checkBox;
        this.container  = container;
        this.titleText  = titleText;
        this.subtitleText = subtitleText;
    }

    public static BigCheckboxRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BigCheckboxRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the runtime producing a binding of this type for that layout, and
        // attachToRoot decides whether the new view is added to root.
        return (BigCheckboxRowBinding) ViewDataBinding.inflateInternal(inflater, com.livegps.R.layout.row_maintenance_big_checkbox, root, attachToRoot, component);
    }
}
