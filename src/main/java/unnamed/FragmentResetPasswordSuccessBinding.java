/*
 * Binds the reset-password success layout. inflate builds the view tree and hands its root to
 * bind, which looks up the continue button, the image and both texts, and fails at once if any is
 * absent. Callers then reach the views through the final fields and the ConstraintLayout root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.livegps.R;
import com.lanmenia.app.localisation.TextViewTranslatable;
import com.lanmenia.ui.Button;

public final class FragmentResetPasswordSuccessBinding implements ViewBinding {
    public final Button btnContinue;
    public final AppCompatImageView ivEmailSent;
    public final ConstraintLayout rootView;
    public final TextViewTranslatable tvCheckEmail;
    public final TextViewTranslatable tvSuccess;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public FragmentResetPasswordSuccessBinding(ConstraintLayout constraintLayout, Button button, AppCompatImageView appCompatImageView, TextViewTranslatable checkEmailText, TextViewTranslatable successText) {
        this.rootView = constraintLayout;
        this.btnContinue = button;
        this.ivEmailSent = appCompatImageView;
        this.tvCheckEmail = checkEmailText;
        this.tvSuccess = successText;
    }

    /**
     * Inflating without attaching returns the layout's own root rather than the parent, which is
     * what bind needs; viewGroup must be non-null when attachToParent is true.
     */
    public static FragmentResetPasswordSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_reset_password_success, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentResetPasswordSuccessBinding bind(View view) {
        // i holds the id of the view currently being looked up, so the exception names the first
        // one missing: if the button and image are found but tvCheckEmail is not, the message
        // names tvCheckEmail.
        int i = R.id.btnContinue;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnContinue);
        if (button != null) {
            i = R.id.ivEmailSent;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivEmailSent);
            if (appCompatImageView != null) {
                i = R.id.tvCheckEmail;
                TextViewTranslatable checkEmailText = (TextViewTranslatable) ViewBindings.findChildViewById(view, R.id.tvCheckEmail);
                if (checkEmailText != null) {
                    i = R.id.tvSuccess;
                    TextViewTranslatable successText = (TextViewTranslatable) ViewBindings.findChildViewById(view, R.id.tvSuccess);
                    if (successText != null) {
                        // The cast requires the passed view to be a ConstraintLayout.
                        return new FragmentResetPasswordSuccessBinding((ConstraintLayout) view, button, appCompatImageView, checkEmailText, successText);
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
