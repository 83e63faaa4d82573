/*
 * Holds one resource id constant, abc_vector_test, assigned in a static initializer.
 */
package unnamed;

public abstract class VectorTestResources {
    public static final int abc_vector_test;

    static {
        abc_vector_test = 2131230838;
    }
}
