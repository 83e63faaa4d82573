/*
 * Inflates the reset-password screen and keeps only its toolbar as a typed field; any other view
 * has to be looked up from getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/activity_reset_password: the toolbar above the reset-password steps' host.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    private ActivityResetPasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach the root itself, for example with
        // setContentView, and the root has to be a LinearLayout for the cast.
        return new ActivityResetPasswordBinding((LinearLayout) inflater.inflate(R.layout.activity_reset_password, null, false));
    }
}

