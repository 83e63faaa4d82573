package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmenia.app.custom.calendar.view.CalendarSelectView;
import com.lanmenia.app.ui.fuel.fragments.graph.custom.FuelGraph;

/**
 * Binding for fragment_fuel_graph, holding its fourteen views as final fields set once in the
 * constructor.
 */
public abstract class FragmentFuelGraphBinding extends ViewDataBinding {
    public final CalendarSelectView calendarSelectView;
    public final View endDivider;
    public final FuelGraph fuelGraph;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RelativeLayout headerLayout;
    public final ImageButton actionButton;
    public final LinearLayout footerLayout;
    public final ImageView iconView;
    public final LinearLayout emptyLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View startDivider;
    public final TextView valueView;

    /**
     * The parameter order differs from the field order, with startDivider and endDivider right
     * after calendarSelectView. Callers must pass views in this parameter order, because views of
     * the same type would not fail to compile if swapped.
     */
    public FragmentFuelGraphBinding(Object obj, View v, int i, CalendarSelectView calendarSelectView, View startDivider, View endDivider, FuelGraph fuelGraph, LinearLayout leftLayout, LinearLayout rightLayout, RelativeLayout headerLayout, ImageButton actionButton, LinearLayout footerLayout, ImageView iconView, LinearLayout emptyLayout, TextView titleView, TextView subtitleView, TextView valueView) {
        super(obj, v, i);
        this.calendarSelectView = calendarSelectView;
        this.startDivider = startDivider;
        this.endDivider = endDivider;
        this.fuelGraph = fuelGraph;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.emptyLayout = emptyLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    /**
     * Inflates with no parent and without attaching. The caller adds the root view itself.
     */
    public static FragmentFuelGraphBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.d();
        return inflateInternal(layoutInflater, null);
    }

    public static FragmentFuelGraphBinding inflateInternal(LayoutInflater layoutInflater, Object obj) {
        // The null third argument is the parent and false means not attached.
        return (FragmentFuelGraphBinding) ViewDataBinding.t(layoutInflater, com.livegps.R.layout.fragment_fuel_graph, null, false, obj);
    }
}
