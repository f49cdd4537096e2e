/*
 * Walks an ArrayValue front to back with a cursor index, reading the length on every call so the
 * bound follows the list's current size.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator2 implements Iterator {

    public final ArrayValue list;
    public int index;

    public IndexedIterator2(ArrayValue list) {
        this.list = list;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.length();
    }

    @Override
    public final Object next() {
        if (this.index >= this.list.length()) {
            throw new NoSuchElementException(MiscUtils3.concatWithNumber(this.index, "Out of bounds index: "));
        }
        // Returns the element at the current index, then moves past it.
        return this.list.get(this.index++);
    }
}
