/*
 * Abstract accessor that reads and writes one float value on a target object, labelled by name.
 */
package unnamed;

public abstract class NamedFloatProperty {
    public final String name;

    public NamedFloatProperty(String name) {
        this.name = name;
    }

    public abstract float getValue(Object object);

    public abstract void setValue(Object object, float value);
}
