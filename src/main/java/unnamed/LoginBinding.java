/*
 * Data binding for a login screen: a scroll view root, a header container with an included logo
 * header, username and password fields, login and single-sign-on buttons, a forgot-password text
 * and a privacy policy view. The static tables tell mapBindings where each view lands, and the
 * constructor hands those slots to the base class. A dirty bitmask records pending work, which
 * executeBindings clears.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.livegps.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanmenia.ui.Button;
import com.lanmenia.ui.EditText;
import com.lanmenia.ui.login.PrivacyPolicy;

public class LoginBinding extends LoginBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ScrollView mScrollView;
    public long mDirtyFlags;

    static {
        // There are nine slots: 0 is the root and 1 the header container. Slot 2 is the included
        // app_logo_header binding placed inside slot 1, and slots 3 to 8 hold the views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"app_logo_header"}, new int[]{2}, new int[]{R.layout.app_logo_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.password, 4);
        sViewsWithIds.put(R.id.login_button, 5);
        sViewsWithIds.put(R.id.sso_button, 6);
        sViewsWithIds.put(R.id.forgotPassword, 7);
        sViewsWithIds.put(R.id.privacyPolicy, 8);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The slot casts must agree with the tables above; a layout change that moves a view to
        // another slot throws ClassCastException here.
        super(bindingComponent, view, 1, (AppLogoHeaderBinding) objects[2], (View) objects[1], (TextView) objects[7],
                (Button) objects[5], (EditText) objects[4], (PrivacyPolicy) objects[8], (Button) objects[6], null, (EditText) objects[3]);
        // Bit 0 (value 1) marks a change in the included header and bit 1 (value 2) a full
        // invalidation; invalidateAll then overwrites this -1 with 2.
        this.mDirtyFlags = -1L;
        this.setContainedBinding(appLogoHeader);
        this.headerContainer.setTag(null);
        this.mScrollView = (ScrollView) objects[0];
        this.mScrollView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onChangeModel(AppLogoHeaderBinding headerBinding, int fieldId) {
        // Only a whole-object change of the header is tracked; field-specific ids return false and
        // leave the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        // This binding has no expressions of its own, so executing only forwards to the included
        // header.
        ViewDataBinding.executeBindingsOn(this.appLogoHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work if either this binding or the included header has any.
        return this.appLogoHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.appLogoHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModel((AppLogoHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
