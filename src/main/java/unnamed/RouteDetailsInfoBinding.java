/*
 * Data binding for a route-details info section made of two rows, each including two copies of the
 * grid-item layout, plus a translatable section title. The four included child bindings are
 * attached on construction, invalidated together with this one, and checked when asking about
 * pending work. Each child that reports a change with field id 0 sets its own bit in dirtyFlags,
 * and bit 16 stands for a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.livegps.R;
import com.lanmenia.app.localisation.TextViewTranslatable;

public class RouteDetailsInfoBinding extends RowDetailRoutesInfoBinding {

    /**
     * Eight slots in the bindings array. The includes below record that the views in slots 1 and 2
     * each contain two grid-item layouts whose bindings fill slots 3 to 6, and slot 7 is the
     * section title.
     */
    public static final BindingBase.BindingIncludes INCLUDES = new BindingBase.BindingIncludes(8);
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        INCLUDES.setIncludes(1, new String[]{"row_detail_routes_info_grid_item",
                        "row_detail_routes_info_grid_item"},
                new int[]{3, 4},
                new int[]{R.layout.row_detail_routes_info_grid_item,
                        R.layout.row_detail_routes_info_grid_item});
        INCLUDES.setIncludes(2, new String[]{"row_detail_routes_info_grid_item", "row_detail_routes_info_grid_item"},
                new int[]{5, 6},
                new int[]{R.layout.row_detail_routes_info_grid_item,
                        R.layout.row_detail_routes_info_grid_item});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.section_title, 7);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public RouteDetailsInfoBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 8, INCLUDES, SPARSE_VIEW_IDS));
    }

    public RouteDetailsInfoBinding(BindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 4, (RouteItemObservable) bindings[6],
                (RouteItemObservable) bindings[3], (RouteItemObservable) bindings[4],
                (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (TextViewTranslatable) bindings[7], (RouteItemObservable) bindings[5]
        );
        bindChild(routeItem0);
        bindChild(routeItem1);
        bindChild(routeItem2);
        this.firstLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondLayout.setTag(null);
        bindChild(routeItem3);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 sets bit 1 and reports the change as handled; any other field id leaves the flags
     * unchanged and returns false.
     */
    public final boolean onChangeRouteItem0(RouteItemObservable item, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRouteItem1(RouteItemObservable item, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * There is one bit per child: 1, 2, 4 and 8 for routeItem0 to routeItem3, which is why this
     * method, listed third, sets 8.
     */
    public final boolean onChangeRouteItem3(RouteItemObservable item, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRouteItem2(RouteItemObservable item, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        BindingBase.unbindChild(routeItem1);
        BindingBase.unbindChild(routeItem2);
        BindingBase.unbindChild(routeItem3);
        BindingBase.unbindChild(routeItem0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        if (routeItem1.hasPendingBindings()) {
            return true;
        }
        if (routeItem2.hasPendingBindings()) {
            return true;
        }
        if (routeItem3.hasPendingBindings()) {
            return true;
        }
        if (routeItem0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 16 lies outside the four per-child bits, so it marks a full rebind without claiming
        // that any single child changed; each child is then invalidated before this binding asks
        // for a rebind.
        synchronized (this) {
            dirtyFlags = 16L;
        }
        routeItem1.invalidateAll();
        routeItem2.invalidateAll();
        routeItem3.invalidateAll();
        routeItem0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        // The observed-field index selects the child: e.g. index 2 with field id 0 goes to
        // onChangeRouteItem2, ORs 4 into dirtyFlags and returns true; index 4 or above returns
        // false.
        switch (index) {
            case 0:
                return this.onChangeRouteItem0((RouteItemObservable) obj, fieldId);
            case 1:
                return this.onChangeRouteItem1((RouteItemObservable) obj, fieldId);
            case 2:
                return this.onChangeRouteItem2((RouteItemObservable) obj, fieldId);
            case 3:
                return this.onChangeRouteItem3((RouteItemObservable) obj, fieldId);
            default:
                break;
        }
        return false;
    }
}
