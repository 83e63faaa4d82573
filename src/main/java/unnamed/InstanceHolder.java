/*
 * Returns a lazily created DefaultInstance, reused until the public field is reassigned.
 */
package unnamed;

public abstract class InstanceHolder {
    public static InstanceHolder instance;

    public static InstanceHolder getInstance() {
        if (instance == null) {
            instance = new DefaultInstance();
        }
        return instance;
    }
}
