/*
 * A hash map that keeps its entries in dense parallel key, value and link arrays, plus a bucket
 * table whose slots hold 1-based entry indices, with 0 meaning an empty bucket. A lookup hashes
 * the key, reads the bucket head and follows the chain through the low bits of each link. It
 * compares the stored high hash bits before calling equals. The arrays are allocated on the first
 * put, the table grows when the entry count passes the mask, and removal moves the last entry into
 * the hole so the arrays stay dense. When a put finds a chain of nine or more entries, everything
 * moves into a LinkedHashMap held in the table field, and containsKey, containsValue, get, put,
 * remove and size then forward to it.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CompactHashMap extends AbstractMap implements Serializable {
    /**
     * A sentinel that removeInternal returns for a missing key, so that callers can tell it apart
     * from a stored null value.
     */
    public static final Object ABSENT = new Object();
    // Link memory layout:
    // The bits above the hash mask hold the higher bits of the entry's hash,
    // and the bits below it hold the 1-based index of the next entry in the bucket chain.
    public transient Object table;
    public transient int[] links;
    /**
     * The links, keys and values arrays are parallel, and their first size slots are the live
     * entries. They are nulled when the map switches to a delegate.
     */
    public transient Object[] keys;
    public transient Object[] values;
    // Before allocation this holds the expected size; afterwards the low 5 bits
    // hold the table size exponent and the remaining bits count modifications.
    public transient int metadata = Math.min(Math.max(12, 1), 1073741823);
    /**
     * Counts live entries only in array mode; while a delegate exists, size() reads the delegate
     * instead.
     */
    public transient int size;
    /**
     * These three views are created on first request and cached.
     */
    public transient KeySetView keySetView;
    public transient EntrySet entrySetView;
    public transient ValuesView valuesView;

    // Clears the entry at dstIndex by moving the last entry into its slot
    // and repointing the bucket head or chain link that referenced the moved entry.
    public final void compactRemove(int dstIndex, int hashSize) {
        Object tbl = this.table;
        Objects.requireNonNull(tbl);
        int[] links = getLinks();
        Object[] keys = getKeys();
        Object[] valuesCopy = getValues();
        // This is read before the caller decrements size, so srcIndex is the last live entry.
        int builderSizeIncludingCurrentEntry = size();
        int srcIndex = builderSizeIncludingCurrentEntry - 1;
        if (dstIndex < srcIndex) {
            // Move the last key to the place of the entry to delete
            Object srcKey = keys[srcIndex];
            keys[dstIndex] = srcKey;
            valuesCopy[dstIndex] = valuesCopy[srcIndex];
            // Clear the vacated last slot
            keys[srcIndex] = null;
            valuesCopy[srcIndex] = null;
            links[dstIndex] = links[srcIndex];
            links[srcIndex] = 0;
            // Repoint whatever referenced the moved entry to its new index
            int srcHash = Hashing.hash(srcKey);
            // hashSize is really the hash mask, so this gives the bucket of the moved key.
            int builderIndex = srcHash & hashSize;
            int entry = CompactHashing.tableGet(builderIndex, tbl);
            // Chain values are 1-based, so a value equal to the old size names srcIndex. With size
            // 5, a head of 5 means entry 4 heads the bucket.
            if (entry == builderSizeIncludingCurrentEntry) {
                // The moved entry heads its bucket
                CompactHashing.tableSet(builderIndex, dstIndex + 1, tbl);
            } else {
                // Scan the chain of entries to find the previous entry
                int i;
                int predecessor;
                // The moved entry must be somewhere in this chain, which is what ends the loop.
                do {
                    i = entry - 1;
                    predecessor = links[i];
                    entry = predecessor & hashSize;
                } while (entry != builderSizeIncludingCurrentEntry);
                // The predecessor keeps its high hash bits and now points at dstIndex + 1.
                links[i] = (predecessor & ~hashSize) | (dstIndex + 1 & hashSize);
            }
        } else {
            // When the last entry itself is removed, nothing moves and its slots are only cleared.
            keys[dstIndex] = null;
            valuesCopy[dstIndex] = null;
            links[dstIndex] = 0;
        }
    }

    /**
     * The three getters throw NullPointerException when the arrays are unallocated or have been
     * dropped for a delegate, so callers must rule out both cases first.
     */
    public final int[] getLinks() {
        int[] val = this.links;
        Objects.requireNonNull(val);
        return val;
    }

    public final Object[] getKeys() {
        Object[] tbl = this.keys;
        Objects.requireNonNull(tbl);
        return tbl;
    }

    public final Map getDelegate() {
        Object tbl = this.table;
        if(tbl instanceof Map) return (Map) tbl;
        else return null;
    }

    public final Object[] getValues() {
        Object[] val = this.values;
        Objects.requireNonNull(val);
        return val;
    }

    public final boolean isUninitialized() {
        return (this.table == null);
    }

    public final int getHashMask() {
        // An exponent of 4 in the low five bits gives a mask of 15, that is, 16 buckets.
        return (1 << (this.metadata & 31)) - 1;
    }

    @Override
    public final void clear() {
        if (isUninitialized()) {
            return;
        }
        // Adding 32 bumps the modification count and leaves the table size exponent in the low
        // five bits unchanged.
        metadata += 32;
        Map delegate = getDelegate();
        if(delegate != null) {
            // size() is read before delegate.clear(), so the old size becomes the expected size
            // (at least 3). Nulling the table then sends the next put back through array
            // allocation.
            metadata = Math.min(Math.max(size(), 3), 1073741823);
            delegate.clear();
            table = null;
            size = 0;
        } else {
            // Array mode keeps its allocations: only the used prefix of each array is cleared, and
            // the whole bucket table is zeroed.
            Arrays.fill(getKeys(), 0, size, null);
            Arrays.fill(getValues(), 0, size, null);
            Object tbl = this.table;
            Objects.requireNonNull(tbl);
            if(tbl instanceof byte[]) {
                Arrays.fill((byte[]) tbl, (byte) 0);
            } else if(tbl instanceof short[]) {
                Arrays.fill((short[]) tbl, (short) 0);
            } else {
                Arrays.fill((int[]) tbl, 0);
            }
            Arrays.fill(getLinks(), 0, size, 0);
            size = 0;
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Map delegate = getDelegate();
        return (delegate != null) ? delegate.containsKey(key) : (indexOf(key) != -1);
    }

    @Override
    public final boolean containsValue(Object value) {
        Map delegate = getDelegate();
        if(delegate == null) {
            // This is a linear scan over the live values, with no hashing involved.
            for (int i = 0; i < size; i++) {
                if(CommonUtils2.areEqual(value, getValues()[i])) {
                    return true;
                }
            }
            return false;
        } else {
            return delegate.containsValue(value);
        }
    }

    // Returns the index associated with the key if the key exists in the map.
    // Otherwise, returns -1.
    public final int indexOf(Object key) {
        if (isUninitialized()) {
            return -1;
        }
        int hash = Hashing.hash(key);
        int mask = getHashMask();
        Object tbl = this.table;
        Objects.requireNonNull(tbl);
        int next = CompactHashing.tableGet(hash & mask, tbl);
        if (next == 0) {
            return -1;
        }
        // With mask 15 and hash 0x1234, the bucket is 4 and hash2 is 0x1230. Stored high bits that
        // differ rule out an entry without calling equals.
        int hashPrefix = ~mask;
        int hash2 = hash & hashPrefix;
        do {
            int entryIndex = next - 1;
            int entry = getLinks()[entryIndex];
            if (((entry & hashPrefix) == hash2)
                    && CommonUtils2.areEqual(key, getKeys()[entryIndex])) {
                return entryIndex;
            }
            // The low bits hold the next 1-based index, and 0 ends the chain.
            next = entry & mask;
        } while (next != 0);
        return -1;
    }

    @Override
    public final Set entrySet() {
        EntrySet ev = this.entrySetView;
        if(ev == null) {
            ev = new EntrySet(this);
            this.entrySetView = ev;
        }
        return ev;
    }

    // Rehashes all entries into a new table with newSize buckets, first linking the
    // entry at targetEntryIndex if it is non-zero, and returns the new mask.
    public final int resizeTable(int mask, int newSize, int targetHash, int targetEntryIndex) {
        int newMask = newSize - 1;
        Object newTable = CompactHashing.createTable(newSize);
        if (targetEntryIndex != 0) {
            // The target entry becomes the first head of its new bucket, so rehashed entries are
            // prepended ahead of it and it stays the chain tail. put writes its link afterwards.
            CompactHashing.tableSet(targetHash & newMask, targetEntryIndex + 1, newTable);
        }
        Object oldTable = this.table;
        Objects.requireNonNull(oldTable);
        int[] oldLinks = getLinks();
        for(int i = 0; i <= mask; i++) {
            int next = CompactHashing.tableGet(i, oldTable);
            while (next != 0) {
                int entryIndex = next - 1;
                int oldLink = oldLinks[entryIndex];
                // The stored bits above the old mask, combined with the bucket index i that
                // supplied the low bits, rebuild enough of the hash for the wider mask. For
                // example, old mask 3, bucket 2 and stored high bits 0xC give hash 0xE, which
                // lands in bucket 14 when the new mask is 15.
                int hash = (oldLink & ~mask) | i;
                int newTableIndex = hash & newMask;
                int newNext = CompactHashing.tableGet(newTableIndex, newTable);
                CompactHashing.tableSet(newTableIndex, next, newTable);
                // The entry is prepended to its new bucket, storing high bits relative to the new
                // mask. The old link was saved first, so the next line can still follow the old
                // chain.
                oldLinks[entryIndex] = ((~newMask & hash) | (newNext & newMask));
                next = oldLink & mask;
            }
        }
        this.table = newTable;
        // The exponent is the bit length of newMask, for example 32 - 28 = 4 for a mask of 15. The
        // modification-count bits are kept.
        metadata = ((32 - Integer.numberOfLeadingZeros(newMask)) & 31) | (metadata & ~31);
        return newMask;
    }

    // Removes the entry for the specified key and returns
    // the value or ABSENT if the key is not present.
    public final Object removeInternal(Object key) {
        if (isUninitialized()) {
            return ABSENT;
        }
        int mask = getHashMask();
        Object tbl = this.table;
        Objects.requireNonNull(tbl);
        int index = CompactHashing.findIndex(key, null, mask, tbl, getLinks(), getKeys(), null);
        if (index == -1) {
            return ABSENT;
        }
        Object value = getValues()[index];
        compactRemove(index, mask);
        size--;
        // This bumps the modification count, as every structural change does.
        metadata += 32;
        return value;
    }

    @Override
    public final Object get(Object key) {
        Map delegate = getDelegate();
        if(delegate != null) return delegate.get(key);

        int index = indexOf(key);
        return (index == -1) ? null : getValues()[index];
    }

    @Override
    public final boolean isEmpty() {
        return (size() == 0);
    }

    @Override
    public final Set keySet() {
        KeySetView kv = this.keySetView;
        if(kv == null) {
            kv = new KeySetView(this);
            this.keySetView = kv;
        }
        return kv;
    }

    @Override
    public final Object put(Object key, Object value) {
        // Allocation is deferred until the first insertion and is sized from the expected size
        // held in metadata.
        if (isUninitialized()) {
            if(!isUninitialized()) {
                throw new IllegalStateException("Arrays already allocated");
            }
            int compactSize = this.metadata;
            // Smallest power of two table, at least 4, that holds the expected size
            int expectedSize = Math.max(compactSize + 1, 2);
            int tableSize = Integer.highestOneBit(expectedSize);
            if (expectedSize > tableSize) {
                tableSize += tableSize;
                // Doubling past the int range turns negative, so the table size is capped at 2^30.
                if (tableSize <= 0) {
                    tableSize = 1073741824;
                }
            }
            int capacity = Math.max(4, tableSize);
            this.table = CompactHashing.createTable(capacity);
            this.metadata = ((32 - Integer.numberOfLeadingZeros(capacity - 1)) & 31) | (this.metadata & ~31);
            this.links = new int[compactSize];
            this.keys = new Object[compactSize];
            this.values = new Object[compactSize];
        }
        // The map may already have switched to a LinkedHashMap on an earlier put.
        Map delegate = getDelegate();
        if (Objects.nonNull(delegate)) {
            return delegate.put(key, value);
        }
        int[] links = getLinks();
        Object[] keys = getKeys();
        Object[] values = getValues();
        // The new entry is appended at index size and is referenced in chains as newSize, its
        // 1-based form.
        int newEntryIndex = this.size;
        int newSize = newEntryIndex + 1;
        int hash = Hashing.hash(key);
        int mask = getHashMask();
        int tableIndex = (hash & mask);
        Object tbl = this.table;
        Objects.requireNonNull(tbl);
        int next = CompactHashing.tableGet(tableIndex, tbl);
        if(next == 0) {
            // The table grows once entries would exceed the mask. For example, mask 15 becomes 64
            // buckets (quadrupling while mask < 32), and mask 63 becomes 128 (doubling).
            if(newSize > mask) {
                mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, newEntryIndex);
            } else {
                // In an empty bucket, the new entry simply becomes the head.
                CompactHashing.tableSet(tableIndex, newSize, tbl);
            }
        } else {
            int hashPrefix = mask ^ -1;
            int hash2 = hash & hashPrefix;
            int entryIndex;
            int i = 0;
            int entry;
            while (true) {
                entryIndex = next - 1;
                entry = links[entryIndex];
                // An existing key only has its value replaced, so size and the modification count
                // stay unchanged.
                if ((entry & hashPrefix) == hash2
                        && CommonUtils2.areEqual(key, keys[entryIndex])) {
                    Object result = values[entryIndex];
                    values[entryIndex] = value;
                    return result;
                }
                next = entry & mask;
                // i counts the entries walked in this chain, which is what the fallback test uses.
                i++;
                if (next != 0) {
                    continue;
                }
                // Too many collisions in one bucket: switch to a LinkedHashMap delegate
                if(i >= 9) {
                    int tableSize = getHashMask() + 1;
                    // The delegate is sized to the current bucket count with load factor 1.0 and
                    // is filled in array order, entries 0 to size - 1.
                    Map newDelegate = new LinkedHashMap(tableSize, 1.0f);
                    int insertionIndex = this.isEmpty() ? -1 : 0;
                    while (insertionIndex >= 0) {
                        newDelegate.put(getKeys()[insertionIndex], getValues()[insertionIndex]);
                        int i0 = insertionIndex + 1;
                        insertionIndex = (i0 < this.size) ? i0 : -1;
                    }
                    this.table = newDelegate;
                    // Once the arrays are dropped, the array getters throw. This is why the public
                    // methods check getDelegate first.
                    this.links = null;
                    this.keys = null;
                    this.values = null;
                    metadata += 32;
                    return newDelegate.put(key, value);
                }
                if(newSize > mask) {
                    mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, newEntryIndex);
                } else {
                    // The new entry is appended at the chain tail: the old tail keeps its high
                    // hash bits and points to newSize.
                    links[entryIndex] = (entry & hashPrefix) | (newSize & mask);
                }
                break;
            }
        }

        int oldCapacity = getLinks().length;
        if(newSize > oldCapacity) {
            // The arrays grow by about half and are kept odd. Capacity 12 becomes max(1, 6) + 12 =
            // 18, then 18 | 1 = 19, capped at 2^30 - 1.
            int newLength = Math.min(1073741823, 1 | (Math.max(1, oldCapacity >>> 1) + oldCapacity));

            // The length only stays the same at the cap, in which case no copy is made.
            if(newLength != oldCapacity) {
                this.links = Arrays.copyOf(getLinks(), newLength);
                this.keys = Arrays.copyOf(getKeys(), newLength);
                this.values = Arrays.copyOf(getValues(), newLength);
            }
        }

        // The new entry is always a chain tail here, so its next bits are 0. Its high bits use the
        // mask after any resize.
        int newLink = hash & ~mask;
        getLinks()[newEntryIndex] = newLink;
        getKeys()[newEntryIndex] = key;
        getValues()[newEntryIndex] = value;
        this.size = newSize;
        this.metadata += 32;
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Map delegate = getDelegate();
        if(delegate != null) return delegate.remove(key);
        Object result = removeInternal(key);
        // Both a missing key and a stored null value come back as null here.
        return (result == ABSENT) ? null : result;
    }

    @Override
    public final int size() {
        Map delegate = getDelegate();
        return (delegate != null) ? delegate.size() : size;
    }

    @Override
    public final Collection values() {
        ValuesView vw = this.valuesView;
        if(vw == null) {
            vw = new ValuesView(this);
            this.valuesView = vw;
        }
        return vw;
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        // The stream holds the entry count followed by alternating keys and values, taken from the
        // delegate or in array order.
        stream.writeInt(size());
        Map delegate = getDelegate();
        if (delegate != null) {
            for (Object o : delegate.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                stream.writeObject(e.getKey());
                stream.writeObject(e.getValue());
            }
        } else {
            for (int i = 0; i < size; i++) {
                stream.writeObject(getKeys()[i]);
                stream.writeObject(getValues()[i]);
            }
        }
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        int elementCount = stream.readInt();
        // Transient fields skip their initializers during deserialization. Setting the expected
        // size here, at least 1, lets the first put allocate arrays large enough for every entry
        // read back.
        this.metadata = Math.min(Math.max(elementCount, 1), 1073741823);
        for (int i = 0; i < elementCount; i++) {
            Object key = stream.readObject();
            Object value = stream.readObject();
            put(key, value);
        }
    }
}
