/*
 * Map from OptionKey to value that serves as a cache key. Equality and hash come from the backing
 * map. updateDigest feeds each stored pair to its key's update method in the map's index order.
 */
package unnamed;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final IndexedMap values = new HashCachingMap();

    public Options set(OptionKey option, Object value) {
        this.values.put(option, value);
        return this;
    }

    public Object getValueOrDefault(OptionKey option) {
        // Testing containsKey rather than null means an option explicitly set to null returns
        // null, not the key's default.
        return this.values.containsKey(option) ? this.values.get(option) : option.getDefaultValue();
    }

    public void merge(Options options) {
        // Keys present in both keep the value from the argument.
        this.values.putAll(options.values);
    }

    public Options remove(OptionKey option) {
        this.values.remove(option);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override // unnamed.CacheKey
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            updateOption((OptionKey) this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return "Options{values=" + this.values + '}';
    }

    public static void updateOption(OptionKey option, Object value, MessageDigest messageDigest) {
        option.update(value, messageDigest);
    }
}
