/*
 * View binding of the row_detail_driving layout that exposes its LinearLayout root and every child
 * view as public fields. The private constructor looks each id up once on the given view. bind
 * wraps an existing view, while both inflate overloads inflate a fresh one; all three go through
 * that constructor. getRoot narrows ViewBinding's View return type to LinearLayout, so callers
 * need no cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lanmenia.app.localisation.TextViewTranslatable;
import com.livegps.R;

/** Binding of the car detail driving (tachograph) times row (row_detail_driving). */
public final class RowDetailDrivingBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Driver one's block holds a container, a View, the name text and the card status text. The
     * Driver2 fields repeat the same shape.
     */
    public final LinearLayout rlDriver1;
    public final View vDriver1;
    public final TextView tvDriver1;
    public final TextView tvDriver1CardStatus;
    public final LinearLayout rlDriver2;
    public final View vDriver2;
    public final TextView tvDriver2;
    public final TextView tvDriver2CardStatus;
    /**
     * Container of the table. Each text field after it maps to the id of the same name.
     */
    public final LinearLayout llTable;
    public final TextViewTranslatable tvCurrentNow;
    public final TextView tvCurrentState;
    public final TextView tvCurrentStateDuration;
    public final TextView tvTotalDrivenTodayValue;
    public final TextView tvTotalDrivenTodayLeft;
    public final TextView tvDrivingPeriods10h;
    public final TextView tvRestingPeriods9h;
    public final TextView tvDailyRestStartBefore;
    public final TextView tvDailyRestUntilNext;
    public final TextView tvWeeklyDrivenThis;
    public final TextView tvWeeklyDrivenThisRemaining;
    public final TextView tvWeeklyNextLeft;
    public final TextView tvWeeklyRest;
    public final LinearLayout llError;

    private RowDetailDrivingBinding(View view) {
        // The cast needs a LinearLayout root. Any id the layout lacks leaves its field null,
        // because findViewById returns null for it.
        root = (LinearLayout) view;
        rlDriver1 = view.findViewById(R.id.rlDriver1);
        vDriver1 = view.findViewById(R.id.vDriver1);
        tvDriver1 = view.findViewById(R.id.tvDriver1);
        tvDriver1CardStatus = view.findViewById(R.id.tvDriver1CardStatus);
        rlDriver2 = view.findViewById(R.id.rlDriver2);
        vDriver2 = view.findViewById(R.id.vDriver2);
        tvDriver2 = view.findViewById(R.id.tvDriver2);
        tvDriver2CardStatus = view.findViewById(R.id.tvDriver2CardStatus);
        llTable = view.findViewById(R.id.llTable);
        // The field is typed as TextViewTranslatable, so the view with this id must be of that
        // class, or the assignment throws.
        tvCurrentNow = view.findViewById(R.id.tvCurrentNow);
        tvCurrentState = view.findViewById(R.id.tvCurrentState);
        tvCurrentStateDuration = view.findViewById(R.id.tvCurrentStateDuration);
        tvTotalDrivenTodayValue = view.findViewById(R.id.tvTotalDrivenTodayValue);
        tvTotalDrivenTodayLeft = view.findViewById(R.id.tvTotalDrivenTodayLeft);
        tvDrivingPeriods10h = view.findViewById(R.id.tvDrivingPeriods10h);
        tvRestingPeriods9h = view.findViewById(R.id.tvRestingPeriods9h);
        tvDailyRestStartBefore = view.findViewById(R.id.tvDailyRestStartBefore);
        tvDailyRestUntilNext = view.findViewById(R.id.tvDailyRestUntilNext);
        tvWeeklyDrivenThis = view.findViewById(R.id.tvWeeklyDrivenThis);
        tvWeeklyDrivenThisRemaining = view.findViewById(R.id.tvWeeklyDrivenThisRemaining);
        tvWeeklyNextLeft = view.findViewById(R.id.tvWeeklyNextLeft);
        tvWeeklyRest = view.findViewById(R.id.tvWeeklyRest);
        llError = view.findViewById(R.id.llError);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RowDetailDrivingBinding bind(View view) {
        return new RowDetailDrivingBinding(view);
    }

    public static RowDetailDrivingBinding inflate(LayoutInflater inflater) {
        // A null parent inflates the row on its own, without LayoutParams from its layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    public static RowDetailDrivingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is always inflated unattached and added to the parent only when asked, so the
        // binding's root is the row itself.
        View view = inflater.inflate(R.layout.row_detail_driving, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new RowDetailDrivingBinding(view);
    }
}
