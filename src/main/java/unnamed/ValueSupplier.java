/*
 * Supplies a SuppliedValue on each call to get.
 */
package unnamed;

public interface ValueSupplier {

    SuppliedValue get();
}
