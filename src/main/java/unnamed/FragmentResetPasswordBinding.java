/*
 * View binding for the reset-password fragment layout, exposing the root, a button, an email
 * field, a key image, a progress bar and a prompt text. bind checks each required child in turn
 * and fails naming the first one it cannot find; inflate builds the layout and then calls bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.livegps.R;
import com.lanmenia.app.localisation.TextViewTranslatable;
import com.lanmenia.ui.Button;
import com.lanmenia.ui.EditText;

public final class FragmentResetPasswordBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final Button btnReset;
   public final ConstraintLayout container;
   public final EditText etEmail;
   public final AppCompatImageView ivKey;
   public final ProgressBar progressBar;
   public final TextViewTranslatable tvEnterEmail;

   public FragmentResetPasswordBinding(ConstraintLayout root, Button btnReset, ConstraintLayout container, EditText etEmail, AppCompatImageView ivKey, ProgressBar progressBar, TextViewTranslatable tvEnterEmail) {
      this.root = root;
      this.btnReset = btnReset;
      this.container = container;
      this.etEmail = etEmail;
      this.ivKey = ivKey;
      this.progressBar = progressBar;
      this.tvEnterEmail = tvEnterEmail;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }

   /**
    * The lookups are nested, so missingId always names the first view that was absent when the
    * chain stops.
    */
   public static FragmentResetPasswordBinding bind(View view) {
      // Holds the id of the view currently looked up, reported when it is missing
      int missingId = R.id.btnReset;
      Button btnReset = (Button)ViewBindings.findChildViewById(view, R.id.btnReset);
      if(btnReset != null) {
         // The root view is itself the container; it is stored as both root and container.
         ConstraintLayout container = (ConstraintLayout)view;
         missingId = R.id.etEmail;
         EditText etEmail = (EditText)ViewBindings.findChildViewById(view, R.id.etEmail);
         if(etEmail != null) {
            missingId = R.id.ivKey;
            AppCompatImageView ivKey = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.ivKey);
            if(ivKey != null) {
               missingId = R.id.progressBar;
               ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progressBar);
               if(progressBar != null) {
                  missingId = R.id.tvEnterEmail;
                  TextViewTranslatable tvEnterEmail = (TextViewTranslatable)ViewBindings.findChildViewById(view, R.id.tvEnterEmail);
                  if(tvEnterEmail != null) {
                     return new FragmentResetPasswordBinding(container, btnReset, container, etEmail, ivKey, progressBar, tvEnterEmail);
                  }
               }
            }
         }
      }

      // The resource name turns the numeric id into a readable name for the exception message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FragmentResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so that bind runs on the detached view; when attachToParent is
      // true, parent must be non-null for addView.
      View view = inflater.inflate(R.layout.fragment_reset_password, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
