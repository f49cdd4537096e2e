/*
 * Gives an entry view over one CompactHashMap slot, holding the key and the slot index where it
 * was found. When owner.F() is non-null, get and put go to that map. Otherwise each access checks
 * the remembered slot again through refreshIndex, because entries may have moved since the entry
 * was made.
 */
package unnamed;

import java.util.Map;

public final class MapEntry extends AbstractMapEntry {

    public final CompactHashMap map;
    public final Object key;
    public int index;

    /**
     * i must be a valid index into owner.Code(), since the key is read from that slot right away.
     */
    public MapEntry(CompactHashMap owner, int i) {
        this.map = owner;
        Object obj = CompactHashMap.f;
        this.key = owner.Code()[i];
        this.index = i;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        CompactHashMap owner = this.map;
        Map delegate = owner.F();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        refreshIndex();
        int i = this.index;
        if (i == -1) {
            // An index of -1 means the key was not found again, so the entry reads as null.
            return null;
        }
        return owner.Z()[i];
    }

    @Override
    public final Object setValue(Object obj) {
        CompactHashMap owner = this.map;
        Map delegate = owner.F();
        Object obj2 = this.key;
        if (delegate != null) {
            return delegate.put(obj2, obj);
        }
        refreshIndex();
        int i = this.index;
        // When the key is no longer found, the pair is handed to owner.put and null is returned.
        if (i == -1) {
            owner.put(obj2, obj);
            return null;
        }
        Object obj3 = owner.Z()[i];
        owner.Z()[this.index] = obj;
        return obj3;
    }

    // Looks the key up again when the remembered slot no longer holds it.
    public final void refreshIndex() {
        int i = this.index;
        Object obj = this.key;
        CompactHashMap owner = this.map;
        // The size check comes before the array read, so a slot past the current size is never
        // read, and a slot holding another key sets off a new lookup through owner.e.
        if (i == -1 || i >= owner.size() || !CommonUtils2.equal(obj, owner.Code()[this.index])) {
            Object obj2 = CompactHashMap.f;
            this.index = owner.e(obj);
        }
    }
}
