/*
 * Declares a lookup that returns a Component for a given class.
 */
package unnamed;

public interface ComponentProvider {
    Component get(Class<?> cls);
}
