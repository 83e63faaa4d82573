/*
 * Data binding for a RelativeLayout that holds a TextInputLayout and a TextInputEditText. The
 * static id table puts them in slots 1 and 2 of the bindings array, and slot 0 is the root.
 * dirtyFlags is guarded by the instance lock: u sets it to 1 and then calls C, k clears it, and s
 * reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CloneTextInputBinding extends TextInputBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.livegps.R.id.til, 1);
    sViewsWithIds.put(com.livegps.R.id.etCloneText, 2);
  }

  @NonNull public final RelativeLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's call to u replaces this with 1.
   */
  public long dirtyFlags = -1;

  public CloneTextInputBinding(@NonNull BindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 3-slot array, which the second constructor casts into views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public CloneTextInputBinding(
      BindingComponent bindingComponent,
      View root,
      Object[] bindings
  ) {
    super(
        bindingComponent,
        root,
        0,
        (TextInputEditText) bindings[2],
        (TextInputLayout) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    u();
  }

  @Override
  public void k() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean s() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void u() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    C();
  }

  @Override
  public boolean onFieldChange(int variableId, Object variable, int variableSet) {
    return false;
  }
}
