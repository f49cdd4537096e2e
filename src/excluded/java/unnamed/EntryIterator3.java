/*
 * Walks an ObjectMap in two phases: first array slots 0 through size minus 1, then the entries of
 * its hashEntries map. remove works in either phase, and is allowed only once after each call to
 * next.
 */
package unnamed;

import java.util.Iterator;

public final class EntryIterator3 implements Iterator {

    public int index;

    public Iterator entries;

    public boolean canRemove;

    public final ObjectMap map;

    public EntryIterator3(ObjectMap s) {
        this.map = s;
        // Starting at -1 lets next pre-increment straight to slot 0.
        index = -1;
    }

    public final Iterator getEntries() {
        // The entry-set iterator is created on first use and reused afterwards, so the hash phase
        // keeps its position.
        if (entries == null) entries = map.hashEntries.entrySet().iterator();
        return entries;
    }

    @Override
    public final boolean hasNext() {
        int i = index + 1;
        return i < map.size || !map.hashEntries.isEmpty() && getEntries().hasNext();
    }

    @Override
    public final Object next() {
        canRemove = true;
        if (++index < map.size) return map.array[index];
        return getEntries().next();
    }

    @Override
    public final void remove() {
        if (!canRemove) throw new IllegalStateException("remove() was called before next()");
        canRemove = false;
        map.checkForComodification();
        if (index < map.size) {
            // Stepping index back by one makes the next call of next read this same slot again.
            map.removeAt(index--);
            return;
        }
        getEntries().remove();
    }
}
