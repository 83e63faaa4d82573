/*
 * Abstract data-binding base that keeps references to a layout's two text views, description and
 * title, and passes everything else to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/settings_item_no_icon.
 */
public abstract class SettingsItemBindingBase extends ViewDataBinding {
    public final TextView description;
    public final TextView title;

    protected SettingsItemBindingBase(DataBindingComponent component, View root, int localFieldCount,
            TextView description, TextView title) {
        // ViewDataBinding sizes its tracking of observable fields from localFieldCount.
        super(component, root, localFieldCount);
        this.description = description;
        this.title = title;
    }
}
