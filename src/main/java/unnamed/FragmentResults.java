/*
 * Thin helpers that route fragment results through the parent fragment manager, keyed by a request
 * string.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

public abstract class FragmentResults {
   public static final void setFragmentResult(Fragment fragment, String requestKey, Bundle result) {
      fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
   }

   public static final void setFragmentResultListener(Fragment fragment, String requestKey, Function2 onResult) {
      // The fragment is passed as the lifecycle owner, so the listener is only delivered while
      // that fragment's lifecycle allows it.
      fragment.getParentFragmentManager().setFragmentResultListener(requestKey, fragment, (key, result) -> deliverResult(onResult, key, result));
   }

   public static final void deliverResult(Function2 onResult, String requestKey, Bundle result) {
      onResult.invoke(requestKey, result);
   }
}
