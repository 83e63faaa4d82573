/*
 * Wraps an iterator of Map.Entry objects: hasNext and remove delegate, and next returns each entry
 * after a cast, throwing ClassCastException for a non-entry element.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator2 implements Iterator {
    public Iterator iterator;

    public MapEntryIterator2(Iterator it) {
        this.iterator = it;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.iterator.next();
        entry.getValue();
        return entry;
    }
}
