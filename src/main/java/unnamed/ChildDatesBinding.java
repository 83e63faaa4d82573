/*
 * Holds the views of the reservation dates part, found once by id. The constructor is private, so
 * instances come only from inflate or bind. A missing id leaves its field null rather than
 * failing, because findViewById returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/reservations_child_dates: the reservation's start and end days and times, its length and the time warning.
 */
public final class ChildDatesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvFromDate;
    public final Spinner sFromDate;
    public final TextView tvToDate;
    public final Spinner sToDate;
    public final TextView tvBookingTime;
    public final TextView timeWarning;

    private ChildDatesBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvFromDate = rootView.findViewById(R.id.tvFromDate);
        this.sFromDate = rootView.findViewById(R.id.sFromDate);
        this.tvToDate = rootView.findViewById(R.id.tvToDate);
        this.sToDate = rootView.findViewById(R.id.sToDate);
        this.tvBookingTime = rootView.findViewById(R.id.tvBookingTime);
        this.timeWarning = rootView.findViewById(R.id.timeWarning);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChildDatesBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until some container adds
        // the view.
        return inflate(inflater, null, false);
    }

    public static ChildDatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the root itself. Attaching happens
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.reservations_child_dates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChildDatesBinding bind(View root) {
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ChildDatesBinding((LinearLayout) root);
    }
}
