/*
 * Holds the calendar picker screen's close button, picker and apply button. They are taken once
 * from a freshly inflated tree whose root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lanmenia.app.custom.calendar.view.CalendarPicker;
import com.livegps.R;

/**
 * View binding of layout/activity_calendar: the date picker, its close button and its apply button.
 */
public final class ActivityCalendarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView close;
    public final CalendarPicker calendarPicker;
    public final Button apply;

    private ActivityCalendarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.close = rootView.findViewById(R.id.close);
        this.calendarPicker = rootView.findViewById(R.id.calendarPicker);
        this.apply = rootView.findViewById(R.id.apply);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only this three-argument inflate exists. parent may be null when attachToParent is
        // false, because it then serves only for layout params.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_calendar, parent, false);
        // Adding the view by hand after a non-attaching inflate matches attaching directly, but
        // parent must then be non-null.
        if (attachToParent) parent.addView(root);
        return new ActivityCalendarBinding(root);
    }
}
