/*
 * Static injection helper that assigns the given ViewModelFactory to a BaseFragment's
 * viewModelFactory field, replacing any earlier value.
 */
package unnamed;

import com.lanmenia.app.base.BaseFragment;
import dagger.MembersInjector;

public abstract class FragmentMembersInjector implements MembersInjector {
  public static void injectFactory(BaseFragment fragment, ViewModelFactory factory) {
    fragment.viewModelFactory = factory;
  }
}
