/*
 * Holds a capacity next to an initially empty HashMap; this class stores the capacity but never
 * checks the map against it.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.HashMap;

public final class IndexedCache {
    public final int capacity;
    public final HashMap map;

    @SuppressLint("UseSparseArrays")
    public IndexedCache(final int capacity) {
        this.capacity = capacity;
        this.map = new HashMap<>();
    }

}
