/*
 * Stages SharedPreferences edits in memory and writes them to an InMemorySharedPreferences store
 * on commit. Puts go into pendingChanges, removes go into removedKeys, and clear sets a flag.
 * commit then clears the store if the flag is set, drops the removed keys, writes the pending
 * values and notifies every registered listener. apply simply runs commit synchronously.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class InMemoryPreferencesEditor implements SharedPreferences.Editor {

    public final InMemorySharedPreferences preferences;
    public boolean clearRequested;
    public Set<String> removedKeys;
    public Map<String, Object> pendingChanges;

    public InMemoryPreferencesEditor(InMemorySharedPreferences preferences, EditorToken token) {
        this(preferences);
    }

    public InMemoryPreferencesEditor(InMemorySharedPreferences preferences) {
        this.preferences = preferences;
        this.clearRequested = false;
        this.removedKeys = new HashSet<>();
        this.pendingChanges = new HashMap<>();
    }

    /** Stages a value; a null value removes the key. */
    public final void stagePut(String key, Object value) {
        // A null value only adds the key to removedKeys; a value staged earlier for the same key
        // stays in pendingChanges.
        if (value == null) {
            remove(key);
            return;
        }
        pendingChanges.put(key, value);
    }

    @Override
    public final void apply() {
        commit();
    }

    @Override
    public final SharedPreferences.Editor clear() {
        clearRequested = true;
        return this;
    }

    @Override
    public final boolean commit() {
        // Apply clears first.
        // Then apply pending removes.
        if (clearRequested) {
            InMemorySharedPreferences.getValues(preferences).clear();
        }
        // Removals run after the clear and before the puts, so a key that is both removed and put
        // in one edit ends with the put value. For example, remove("a") followed by putInt("a", 1)
        // leaves a=1.
        InMemorySharedPreferences.getValues(preferences).keySet().removeAll(removedKeys);
        // Then apply remaining replacements.
        for (Map.Entry<String, Object> entry : pendingChanges.entrySet()) {
            InMemorySharedPreferences.getValues(preferences).put(entry.getKey(), entry.getValue());
        }

        // Notify each listener of the union of keys that were removed or updated.
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : (Set<SharedPreferences.OnSharedPreferenceChangeListener>) InMemorySharedPreferences.getListeners(preferences)) {
            // The union of removed and changed keys reports a key present in both only once per
            // listener. Keys dropped only by clear() are not reported.
            Iterator it = com.google.common.collect.Sets.union(removedKeys, pendingChanges.keySet()).iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                listener.onSharedPreferenceChanged(preferences, key);
            }
        }

        // Returns true when anything was staged, even a clear or the removal of an absent key. The
        // staged state is not reset, so a second commit from this editor applies it again.
        return clearRequested || !removedKeys.isEmpty() || !pendingChanges.isEmpty();
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        stagePut(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putFloat(String key, float value) {
        stagePut(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putInt(String key, int value) {
        stagePut(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putLong(String key, long value) {
        stagePut(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putString(String key, String value) {
        stagePut(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putStringSet(
            String key, Set<String> values) {
        stagePut(key, values);
        return this;
    }

    @Override
    public final SharedPreferences.Editor remove(String key) {
        removedKeys.add(key);
        return this;
    }
}
