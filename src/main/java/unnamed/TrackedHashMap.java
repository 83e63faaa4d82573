/*
 * Map that keeps each key's node in a HashMap beside the inherited structure, so b and contains
 * answer by hash lookup.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TrackedHashMap extends SafeIterableMap {

    public final HashMap entries = new HashMap();

    @Override
    public c b(Object key) {
        return (c) entries.get(key);
    }

    public boolean contains(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public Object k(Object key, Object value) {
        final c c = b(key);
        if (c != null)
            return c.e;
        entries.put(key, h(key, value));
        return null;
    }

    @Override
    public Object remove(Object key) {
        Object value = super.remove(key);
        // Also drops the key from the hash map, so contains and getEntry stop finding it.
        entries.remove(key);
        return value;
    }

    public Map.Entry getEntry(Object key) {
        if (contains(key)) {
            final c c = (c) entries.get(key);
            return c.w;
        }
        return null;
    }

}
