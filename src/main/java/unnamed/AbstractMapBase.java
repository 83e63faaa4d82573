/*
 * Abstract class implementing raw Map that declares no members, so every Map method is left to
 * subclasses.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractMapBase implements Map {
}
