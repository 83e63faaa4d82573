/*
 * Binds a fuel stop detail screen layout. Two static tables say where five included row layouts
 * and five views with ids sit in a 13-slot array, and the constructor casts those slots into
 * base-class fields. A long bit mask records pending work: change callbacks routed through y() set
 * one bit per include, and u() sets 0x20 and cascades to the includes. s() reports whether this
 * binding or any include has pending work, and k() clears the mask.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.livegps.R;
import com.lanmenia.app.localisation.TextViewTranslatable;

public class FuelStopDetailBinding extends FuelStopDetailBindingBase {

    public static final ViewDataBinding.i sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 receives four included rows at slots 3 to 6, and slot 2 receives the summary row
        // at slot 7. Each slot's layout name and resource sit at the same position in the parallel
        // arrays.
        sIncludes = new ViewDataBinding.i(13);
        sIncludes.a(
                1,
                new String[]{"row_fuel_stop", "row_notification", "row_detail_alert", "row_route_stop_item"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.row_fuel_stop, R.layout.row_notification, R.layout.row_detail_alert, R.layout.row_route_stop_item});
        sIncludes.a(
                2,
                new String[]{"row_fuel_stop_summary"},
                new int[]{7},
                new int[]{R.layout.row_fuel_stop_summary});
        // Ids map views to slots 8 to 12, matching the casts in the constructor; for example,
        // R.id.ivBack at slot 10 becomes the ImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 8);
        sViewsWithIds.put(R.id.rlTop, 9);
        sViewsWithIds.put(R.id.ivBack, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.bOpen, 12);
    }
    /**
     * Starts at -1 with every bit set, and the constructor's call to u() replaces it with 0x20.
     * Bits 0x1 to 0x10 belong to the five includes, one per y() index.
     */
    public long mDirtyFlags = -1;
    public final RelativeLayout mboundView0;

    public FuelStopDetailBinding(BindingComponent bindingComponent, View root) {
        // The array built by x(...) is what the second constructor indexes, and both it and the
        // includes table use 13 slots.
        this(bindingComponent, root, x(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FuelStopDetailBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (Button) bindings[12], (ImageView) bindings[10], (LinearLayout) bindings[2], (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[9], (RowDetailAlertBinding) bindings[5], (RowFuelStopBinding) bindings[3], (RowFuelStopSummaryBinding) bindings[7]
                , (RowNotificationBinding) bindings[4], (RowRouteStopItemBinding) bindings[6], (RelativeLayout) bindings[8], (TextViewTranslatable) bindings[11]
        );
        this.llSummary.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlRows.setTag(null);
        // The include fields are set by the super constructor, which must run before u() below
        // dereferences each of them.
        E(this.includeDetailAlert);
        E(this.includeFuelStop);
        E(this.includeFuelStopSummary);
        E(this.includeNotification);
        E(this.includeRouteStop);
        F(root);
        u();
    }

    @Override
    public void k() {
        // The mask is cleared under the lock first, and each include is then handed to
        // ViewDataBinding.m outside it, so the lock is not held across the includes.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.m(this.includeFuelStop);
        ViewDataBinding.m(this.includeNotification);
        ViewDataBinding.m(this.includeDetailAlert);
        ViewDataBinding.m(this.includeRouteStop);
        ViewDataBinding.m(this.includeFuelStopSummary);
    }

    @Override
    public boolean s() {
        // Any own bit, such as 0x10 from a route stop change, returns true without asking the
        // includes. Otherwise each include is queried in turn, and false comes only when all five
        // report nothing pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeFuelStop.s()) {
            return true;
        }
        if (this.includeNotification.s()) {
            return true;
        }
        if (this.includeDetailAlert.s()) {
            return true;
        }
        if (this.includeRouteStop.s()) {
            return true;
        }
        if (this.includeFuelStopSummary.s()) {
            return true;
        }
        return false;
    }

    @Override
    public void u() {
        synchronized (this) {
            // This is an assignment rather than an OR, so pending bits 0x1 to 0x10 are dropped.
            // The includes are then reset in turn before C() is called.
            this.mDirtyFlags = 0x20;
        }
        this.includeFuelStop.u();
        this.includeNotification.u();
        this.includeDetailAlert.u();
        this.includeRouteStop.u();
        this.includeFuelStopSummary.u();
        C();
    }

    @Override
    public boolean y(int index, Object variable, int actionType) {
        // The index picks the include, and its bit is 1 shifted left by that index; for example,
        // index 3 casts to RowDetailAlertBinding and sets 0x8. Any index outside 0 to 4 returns
        // false, and a variable of the wrong type throws ClassCastException at the cast.
        switch (index) {
            case 0:
                return onChangeFuelStop((RowFuelStopBinding) variable, actionType);
            case 1:
                return onChangeNotification((RowNotificationBinding) variable, actionType);
            case 2:
                return onChangeFuelStopSummary((RowFuelStopSummaryBinding) variable, actionType);
            case 3:
                return onChangeDetailAlert((RowDetailAlertBinding) variable, actionType);
            case 4:
                return onChangeRouteStop((RowRouteStopItemBinding) variable, actionType);
        }
        return false;
    }

    /**
     * Only action type 0 marks the include dirty and returns true, while any other type leaves the
     * mask untouched and returns false. The four handlers below follow the same pattern with their
     * own bits.
     */
    public final boolean onChangeFuelStop(RowFuelStopBinding variable, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNotification(RowNotificationBinding variable, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFuelStopSummary(RowFuelStopSummaryBinding variable, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailAlert(RowDetailAlertBinding variable, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRouteStop(RowRouteStopItemBinding variable, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
}
