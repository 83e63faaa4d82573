/*
 * Converts values in both directions; only deserialize receives a ValueType.
 */
package unnamed;

public interface ValueConverter {

    Object deserialize(ValueType type, Object value);

    Object serialize(Object value);

}
