package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A cache of lists keyed by three classes.
 * <p>
 * The last used {@link ClassTripleKey} is kept and reused for the next lookup.
 */
public class MultiKeyCache {
    public final CacheMap cache = new CacheMap();
    public final AtomicReference lastKey = new AtomicReference<>();

    /**
     * Gets the list stored for the given classes, or null if there is none.
     */
    public List get(Class<?> first, Class<?> second, Class<?> third) {
        List list;
        // Taking the spare key with getAndSet(null) means two threads never mutate the same key; a
        // concurrent caller just allocates its own.
        ClassTripleKey key = (ClassTripleKey) lastKey.getAndSet(null);
        if (key == null) {
            key = new ClassTripleKey(first, second, third);
        } else {
            key.set(first, second, third);
        }
        synchronized (cache) {
            list = (List) cache.get(key);
        }
        // The key is handed back only after the lookup, so it is not reused while in use.
        lastKey.set(key);
        return list;
    }

    public void put(Class<?> first, Class<?> second, Class<?> third, List list) {
        synchronized (cache) {
            // A fresh key is stored because the reusable key is mutated on later lookups.
            cache.put(new ClassTripleKey(first, second, third), list);
        }
    }
}
