/*
 * Data-binding class for a two-factor screen layout that nests four included layouts and holds six
 * more views by id. The constructor maps the inflated tree into a 13-slot array, passes the
 * included bindings and views to the superclass, and registers the included bindings as contained.
 * Each included binding owns one dirty bit, which onFieldChange sets when that binding reports a
 * whole-object change. invalidateAll sets a separate bit and cascades to all four included
 * bindings. executeBindings clears the bits and only forwards to the included bindings, so this
 * class binds no values of its own.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.livegps.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityTwofaBinding extends AbstractFormBinding {
    /**
     * Thirteen slots match the array mapBindings fills: 0 to 2 are the root and two containers, 3
     * to 6 the included layouts, 7 to 12 the views mapped by id.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 1 resend code, 2 support, 4 logo header, 8 code, 16 full invalidation.
     */
    public long dirtyFlags;

    public final RelativeLayout rootLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;

    static {
        // Slot 1 holds the logo header include at index 3, and slot 2 holds the code, support and
        // resend-code includes at indices 4, 5 and 6, the same indices the constructor reads.
        includedLayouts.setIncludes(1, new String[]{"app_logo_header"}, new int[]{3}, new int[]{R.layout.app_logo_header});
        includedLayouts.setIncludes(2, new String[]{"twofa_code", "twofa_support", "twofa_resend_code"}, new int[]{4, 5, 6}, new int[]{R.layout.twofa_code, R.layout.twofa_support, R.layout.twofa_resend_code});
        // Views found by id alone, each with the array slot it fills.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.logo_container, 7);
        viewIdMap.put(R.id.titleTxt, 8);
        viewIdMap.put(R.id.subTitleTxt, 9);
        viewIdMap.put(R.id.readMore, 10);
        viewIdMap.put(R.id.switchAccount, 11);
        viewIdMap.put(R.id.progress, 12);
    }

    public ActivityTwofaBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, includedLayouts, viewIdMap));
    }

    public ActivityTwofaBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 4, (AppLogoHeaderBinding) objArr[3], (TwofaCodeBinding) objArr[4], (TwofaResendCodeBinding) objArr[6], (FrameLayout) objArr[7], (ProgressBar) objArr[12], (TextView) objArr[10], (TextView) objArr[9], (TwofaSupportBinding) objArr[5], (TextView) objArr[11], (TextView) objArr[8]);
        // Setting -1 turns on every bit until invalidateAll at the end of the constructor replaces
        // it with bit 16.
        this.dirtyFlags = -1;
        setContainedBinding(this.includeTitle);
        setContainedBinding(this.includeHeader);
        setContainedBinding(this.includeFooter);
        this.rootLayout = (RelativeLayout) objArr[0];
        // Clears the tag mapBindings used to locate this view, now that the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) objArr[1];
        this.headerLayout.setTag(null);
        this.contentLayout = (LinearLayout) objArr[2];
        this.contentLayout.setTag(null);
        setContainedBinding(this.includeToolbar);
        // Stores this binding on the root view so it can be fetched back from that view.
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeAppLogoHeader(AppLogoHeaderBinding loginViewModel2, int fieldId) {
        // Only whole-object changes (BR._all) mark this binding dirty; a single-property change
        // returns false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Done under the lock because executeBindings, hasPendingBindings and invalidateAll
            // read or overwrite the same field under it.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeTwofaCode(TwofaCodeBinding progressViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeTwofaResendCode(TwofaResendCodeBinding titleViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeTwofaSupport(TwofaSupportBinding supportViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // All bits are cleared before delegating; each included binding then runs its own
            // pending work.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitle);
        executeBindingsOn(this.includeHeader);
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.includeFooter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock, and the included bindings are asked outside it.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitle.hasPendingBindings() || this.includeHeader.hasPendingBindings() || this.includeToolbar.hasPendingBindings() || this.includeFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, overwriting any per-include bits, because every included binding
            // is invalidated next; requestRebind then schedules a bind pass.
            this.dirtyFlags = 16;
        }
        this.includeTitle.invalidateAll();
        this.includeHeader.invalidateAll();
        this.includeToolbar.invalidateAll();
        this.includeFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local ids 0 to 3 map to resend code, support, logo header and code; any other id returns
        // false. Example: id 2 with BR._all sets bit 4.
        if (localFieldId == 0) {
            return onChangeTwofaResendCode((TwofaResendCodeBinding) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeTwofaSupport((TwofaSupportBinding) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeAppLogoHeader((AppLogoHeaderBinding) obj, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeTwofaCode((TwofaCodeBinding) obj, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing any value.
        return true;
    }
}
