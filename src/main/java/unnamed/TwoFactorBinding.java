/*
 * Binds a two-factor form layout of 13 view slots. The static tables tell mapBindings which slots
 * hold included layouts and which hold views with ids, and the constructor passes the resulting
 * array to AbstractFormBinding; four included bindings are then driven from here. mDirtyFlags,
 * guarded by synchronized(this), is the shared state. onFieldChange sets one bit per observed
 * include, hasPendingBindings reports those bits or any include's pending work, and
 * executeBindings clears them and runs all four includes. The constructor ends with invalidateAll,
 * so the first bind is scheduled.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.livegps.R;

import android.view.View;

public class TwoFactorBinding extends AbstractFormBinding {

    /**
     * Sized 13 to match the slot count given to mapBindings, covering slots 0 to 12.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            13);
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1 includes app_logo_header into slot 3, and slot 2 includes the code, support and
        // resend layouts into slots 4, 5 and 6.
        sIncludes.setIncludes(
                1, new String[] {"app_logo_header"}, new int[] {3}, new int[] {R.layout.app_logo_header});
        sIncludes.setIncludes(
                2, new String[] {"twofa_code", "twofa_support", "twofa_resend_code"},
                new int[] {4, 5, 6}, new int[] {R.layout.twofa_code, R.layout.twofa_support, R.layout.twofa_resend_code});
        // Views found by id fill slots 7 to 12, the indexes that the second constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_container, 7);
        sViewsWithIds.put(R.id.titleTxt, 8);
        sViewsWithIds.put(R.id.subTitleTxt, 9);
        sViewsWithIds.put(R.id.readMore, 10);
        sViewsWithIds.put(R.id.switchAccount, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    // views
    public final android.widget.ScrollView mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.LinearLayout mboundView2;

    public TwoFactorBinding(DataBindingComponent bindingComponent,
                            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }
    public TwoFactorBinding(DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
        // The arguments follow AbstractFormBinding's parameter order, not slot order. The 4
        // matches the local field ids 0 to 3 that onFieldChange handles.
        super(bindingComponent, root, 4
                , (AppLogoHeaderBinding) bindings[3]
                , (TwofaCodeBinding) bindings[4]
                , (TwofaResendCodeBinding) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (TwofaSupportBinding) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
        );
        // Registering each include as contained lets this binding's executeBindings drive its
        // rebinds.
        setContainedBinding(this.includeTitle);
        setContainedBinding(this.includeHeader);
        setContainedBinding(this.includeFooter);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.includeToolbar);
        // Storing this binding on the root lets it be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is flag 4. Plain assignment drops any other pending bits before every include
            // is invalidated and a rebind is requested.
            mDirtyFlags = 0x10L;
        }
        includeTitle.invalidateAll();
        includeHeader.invalidateAll();
        includeToolbar.invalidateAll();
        includeFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked outside the lock, after this binding's own flags.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 3 return false, so they trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeResendState((TwofaResendCodeBinding) object, fieldId);
            case 1 :
                return onChangeSupportState((TwofaSupportBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((AppLogoHeaderBinding) object, fieldId);
            case 3 :
                return onChangeProgress((TwofaCodeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AppLogoHeaderBinding ViewModel, int fieldId) {
        // Only a BR._all change sets bit 0x4, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(TwofaCodeBinding Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResendState(TwofaResendCodeBinding resendState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSupportState(TwofaSupportBinding supportState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared before any work starts, and every include runs whichever bits
            // were set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
        executeBindingsOn(includeHeader);
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeFooter);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resendState
        flag 1 (0x2L): supportState
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): Progress
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
}
