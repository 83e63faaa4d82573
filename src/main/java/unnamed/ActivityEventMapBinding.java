/*
 * Holds the event map screen's views: the back button, the title, and one header per kind of
 * event, plus the fuel summary block with its open button. Each header wrapper takes the view of
 * one included header and looks up its children inside it, so repeated ids such as imageView and
 * textViewAddress resolve separately for each header. NotificationHeader serves both notifications
 * and alerts, and FuelHeader serves both the fuel stop and the fuel summary.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/activity_event_map: the map, the title bar and one header per event type
 * (notification, alert, fuel stop, route stop, fuel summary with its open button).
 */
public final class ActivityEventMapBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView buttonBack;
    public final TextView textViewTitle;
    public final NotificationHeader notificationHeader;
    public final NotificationHeader alertHeader;
    public final FuelHeader fuelStopDetail;
    public final RouteStopHeader routeStopDetail;
    public final LinearLayout layoutFuelSummary;
    public final FuelHeader fuelSummary;
    public final Button bOpen;

    /**
     * Each header's included view must exist, because the wrapper calls findViewById on it
     * straight away and a null would throw.
     */
    private ActivityEventMapBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.buttonBack = rootView.findViewById(R.id.buttonBack);
        this.textViewTitle = rootView.findViewById(R.id.textViewTitle);
        // Both the notification and alert views use NotificationHeader, so both need its ids.
        this.notificationHeader = new NotificationHeader(rootView.findViewById(R.id.notificationHeader));
        this.alertHeader = new NotificationHeader(rootView.findViewById(R.id.alertHeader));
        this.fuelStopDetail = new FuelHeader(rootView.findViewById(R.id.fuelStopDetail));
        this.routeStopDetail = new RouteStopHeader(rootView.findViewById(R.id.routeStopDetail));
        this.layoutFuelSummary = rootView.findViewById(R.id.layoutFuelSummary);
        this.fuelSummary = new FuelHeader(rootView.findViewById(R.id.fuelSummary));
        // bOpen is searched across the whole screen, not inside the summary block.
        this.bOpen = rootView.findViewById(R.id.bOpen);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityEventMapBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the cast requires a RelativeLayout root.
        return new ActivityEventMapBinding((RelativeLayout) inflater.inflate(R.layout.activity_event_map, null, false));
    }

    /** layout/event_map_notification_header. */
    public static final class NotificationHeader {
        /**
         * This is the included view itself, unlike the children found from it.
         */
        public final View layoutHeader;
        public final ImageView imageView;
        public final TextView textViewText;
        public final TextView textViewSubText;
        public final TextView textViewGmt;
        public final TextView textViewAddress;

        /**
         * The lookups are scoped: only this header and its descendants are searched, so same-named
         * views in other headers are never picked up.
         */
        NotificationHeader(View root) {
            layoutHeader = root;
            imageView = root.findViewById(R.id.imageView);
            textViewText = root.findViewById(R.id.textViewText);
            textViewSubText = root.findViewById(R.id.textViewSubText);
            textViewGmt = root.findViewById(R.id.textViewGmt);
            textViewAddress = root.findViewById(R.id.textViewAddress);
        }
    }

    /** layout/event_map_fuel_header. */
    public static final class FuelHeader {
        /**
         * As in NotificationHeader, this is the included view, and the lookups below stay inside
         * it.
         */
        public final View layoutHeader;
        public final ImageView imageView;
        public final ImageView imageViewIcon;
        public final TextView textViewTitle;
        public final TextView textViewSubTitle;
        public final TextView textViewDate;
        public final TextView textViewValue;
        public final TextView textViewAddress;

        /**
         * One class covers both fuelStopDetail and fuelSummary, so both included views should hold
         * these ids. An id that is not found leaves its field null.
         */
        FuelHeader(View root) {
            layoutHeader = root;
            imageView = root.findViewById(R.id.imageView);
            imageViewIcon = root.findViewById(R.id.imageViewIcon);
            textViewTitle = root.findViewById(R.id.textViewTitle);
            textViewSubTitle = root.findViewById(R.id.textViewSubTitle);
            textViewDate = root.findViewById(R.id.textViewDate);
            textViewValue = root.findViewById(R.id.textViewValue);
            textViewAddress = root.findViewById(R.id.textViewAddress);
        }
    }

    /** layout/event_map_route_stop_header. */
    public static final class RouteStopHeader {
        public final View layoutHeader;
        public final ImageView imageViewIcon;
        public final TextView textViewNumber;
        public final TextView textViewAddress;
        public final TextView textViewCarNumber;
        public final TextView textViewStopDuration;

        /**
         * Only this header's subtree is searched, and an id that is not found leaves its field
         * null.
         */
        RouteStopHeader(View root) {
            layoutHeader = root;
            imageViewIcon = root.findViewById(R.id.imageViewIcon);
            textViewNumber = root.findViewById(R.id.textViewNumber);
            textViewAddress = root.findViewById(R.id.textViewAddress);
            textViewCarNumber = root.findViewById(R.id.textViewCarNumber);
            textViewStopDuration = root.findViewById(R.id.textViewStopDuration);
        }
    }
}
