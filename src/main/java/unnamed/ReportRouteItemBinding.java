/*
 * Abstract data binding for the row_report_route_item layout. It holds fourteen child views as
 * final fields set once by the constructor: two icons, three layouts and nine text views. The
 * inflate helpers inflate that layout through ViewBinding2.inflateInternal and cast the result to
 * this type, so the layout must be bound to a subclass of this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ReportRouteItemBinding extends ViewBinding2 {

    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final LinearLayout contentLayout;
    public final FrameLayout frameLayout;
    public final LinearLayout detailsLayout;
    public final TextView titleView;
    public final TextView timeView;
    public final TextView distanceView;
    public final TextView addressView;
    public final TextView durationView;
    public final TextView speedView;
    public final TextView statusView;
    public final TextView labelView;
    public final TextView noteView;

    /**
     * Arguments map to fields by position, so subclasses must pass the views in exactly this
     * order: the icons, the layouts, then the nine text views from title to note.
     */
    public ReportRouteItemBinding(Object bindingComponent, View root, int localFieldCount,
                                     ImageView primaryIcon, ImageView secondaryIcon, LinearLayout contentLayout, FrameLayout frameLayout, LinearLayout detailsLayout,
                                     TextView titleView, TextView timeView,
                                     TextView distanceView, TextView addressView, TextView durationView,
                                     TextView speedView, TextView statusView, TextView labelView,
                                     TextView noteView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.detailsLayout = detailsLayout;
        this.titleView = titleView;
        this.timeView = timeView;
        this.distanceView = distanceView;
        this.addressView = addressView;
        this.durationView = durationView;
        this.speedView = speedView;
        this.statusView = statusView;
        this.labelView = labelView;
        this.noteView = noteView;
    }

    public static ReportRouteItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Passes null as the component, so inflation receives no explicit binding component.
        return inflate(inflater, container, attachToParent, null);
    }

    public static ReportRouteItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // The cast throws ClassCastException if the inflated binding is not a
        // ReportRouteItemBinding.
        return (ReportRouteItemBinding) ViewBinding2.inflateInternal(inflater, com.livegps.R.layout.row_report_route_item, container, attachToParent, component);
    }
}
