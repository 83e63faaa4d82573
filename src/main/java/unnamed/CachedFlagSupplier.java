/*
 * Offers a static isEnabled check that reads ConsentFlags from a shared instance, whose get()
 * delegates to a Suppliers.b supplier around a ConsentFlagsFactory.
 */
package unnamed;

import com.google.common.base.Suppliers;

public final class CachedFlagSupplier implements ValueSupplier {
  public final ValueSupplier supplier;
  
  /**
   * Public and non-final, so isEnabled reads through whatever instance this holds at call time.
   */
  public static CachedFlagSupplier instance = new CachedFlagSupplier();
  
  public static boolean isEnabled() {
    return ((ConsentFlags)instance.get()).isEnabled();
  }
  
  public CachedFlagSupplier() {
    this.supplier = Suppliers.b(new ConsentFlagsFactory());
  }
  
  @Override
  public final Object get() {
    return (ConsentFlags)this.supplier.get();
  }
}
