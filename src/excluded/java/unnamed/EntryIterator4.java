/*
 * Iterates a map that keeps its first entryCount entries in an array and the rest in an overflow
 * map. It walks the array by index, then moves on to the overflow entry set. remove() deletes the
 * last returned entry from whichever store held it and is allowed once per next().
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator4 implements Iterator {
    public int index;
    public Iterator entryIterator;
    public boolean hasCurrent;
    public final ArrayBackedMap map;

    public EntryIterator4(ArrayBackedMap map) {
        this.map = map;
        // Starting at -1 makes the first next() read slot 0.
        this.index = -1;
    }

    /**
     * The overflow iterator is created on first use and then reused, so its position is kept
     * between calls.
     */
    public final Iterator getEntryIterator() {
        Iterator it = this.entryIterator;
        if (it == null) {
            it = this.map.overflowEntries.entrySet().iterator();
            this.entryIterator = it;
        }
        return it;
    }

    @Override
    public final boolean hasNext() {
        if (this.index + 1 < this.map.entryCount) {
            return true;
        }
        // Once the array slots are used up, another element exists only if the overflow map is
        // non-empty and its iterator has more.
        return this.map.overflowEntries.isEmpty() ^ true ? getEntryIterator().hasNext() : false;
    }

    @Override
    public final Object next() {
        this.hasCurrent = true;
        int i = this.index + 1;
        this.index = i;
        ArrayBackedMap map = this.map;
        // The index keeps climbing past entryCount while overflow entries are returned; from then
        // on it only marks that the current entry came from the overflow map.
        return i < map.entryCount ? (ArrayMapEntry) map.entries[i] : (Map.Entry) getEntryIterator().next();
    }

    @Override
    public final void remove() {
        if (!this.hasCurrent) {
            throw new IllegalStateException("remove() was called before next()");
        }
        // Clearing the flag first makes a second remove() without a next() in between throw.
        this.hasCurrent = false;
        int i = ArrayBackedMap.defaultArraySize;
        this.map.checkMutable();
        int i2 = this.index;
        ArrayBackedMap map = this.map;
        if (i2 < map.entryCount) {
            // Steps the index back one so the following next() reads slot i2 again once its entry
            // is removed.
            this.index = i2 - 1;
            map.removeArrayEntryAt(i2);
        } else {
            getEntryIterator().remove();
        }
    }
}
