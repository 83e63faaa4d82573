/*
 * Abstract binding for a maintenance row whose root LinearLayout is stored at construction.
 * inflate delegates to inflateInternal with a null last argument. inflateInternal inflates the row
 * layout with the given parent and flag and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class RowMaintenanceMultiTextBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public RowMaintenanceMultiTextBinding(Object obj, View v, int i, LinearLayout rootLayout) {
        super(obj, v, i);
        this.rootLayout = rootLayout;
    }

    public static RowMaintenanceMultiTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.d();
        return inflateInternal(layoutInflater, viewGroup, z, null);
    }

    public static RowMaintenanceMultiTextBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (RowMaintenanceMultiTextBinding) ViewDataBinding.t(layoutInflater, com.livegps.R.layout.row_maintenance_multi_text, viewGroup, z, obj);
    }
}
