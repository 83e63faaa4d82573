/*
 * Generated id table in which _all, zero, stands for every property of a binding.
 */
package unnamed;

/**
 * Ids of the bindable properties (written by the data binding compiler): only the whole-object id.
 */
public class BR {
    public static final int _all = 0;
}
