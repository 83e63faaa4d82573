/*
 * Declares a supplier of one untyped value, read through getValue.
 */
package unnamed;

public interface ValueProvider {

    Object getValue();
}
