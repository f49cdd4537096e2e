/*
 * A scratch store filled during one pass and emptied by reset for the next. It holds growable int
 * and object arrays read back in the order added, two byte buffer pools, map and list pools, and a
 * slot array indexed by SlotKey ids. reset rewinds the counters and pools but keeps the allocated
 * arrays and pooled items, so later passes reuse them; slots are untouched by reset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class ReusableBuffer {

    /**
     * Shared across every ReusableBuffer, so keys are numbered 0, 1, 2 and so on in creation
     * order, and each id works as a slot index in any instance.
     */
    public static final AtomicInteger ID_COUNTER = new AtomicInteger();

    // ---------- SlotKey ----------
    public static final class SlotKey {
        public final int id;
        public SlotKey() {
            this.id = ID_COUNTER.getAndIncrement();
        }
    }

    // ---------- Byte Buffer Pool ----------
    public static final class BytePool {
        public final ArrayList<byte[]> buffers = new ArrayList<>();
        public final int bufferSize;
        /**
         * Counts buffers handed out since the last reset; entries from that index on are free for
         * reuse.
         */
        public int nextIndex;

        public BytePool(int bufferSize) {
            this.bufferSize = bufferSize;
        }

        /**
         * Reuses a stored buffer when one is free, otherwise allocates and keeps a new one; for
         * example, with 3 stored buffers and nextIndex reset to 0, the first 3 calls reuse and the
         * fourth allocates.
         */
        public final byte[] obtain() {
            if (nextIndex < buffers.size()) {
                return buffers.get(nextIndex++);
            }
            byte[] b = new byte[bufferSize];
            buffers.add(b);
            nextIndex++;
            return b;
        }
    }

    // ---------- Generic Object Pool ----------
    public static final class Pool<T> {
        public final ArrayList<T> items = new ArrayList<>();
        public final Supplier<T> factory;
        /**
         * Applied by ReusableBuffer.reset to each item handed out since the last reset.
         */
        public final Consumer<T> recycler;
        public int nextIndex;

        public Pool(Supplier<T> factory, Consumer<T> recycler) {
            this.factory = factory;
            this.recycler = recycler;
        }

        public final T obtain() {
            if (nextIndex < items.size()) {
                return items.get(nextIndex++);
            }
            T t = factory.get();
            items.add(t);
            nextIndex++;
            return t;
        }
    }

    // ---------- Buffers ----------
    public int[] ints = new int[16];
    public int intReadIndex;
    public int intCount;

    public Object[] objects = new Object[16];
    public int objectReadIndex;
    public int objectCount;

    public final boolean recycling;

    /**
     * Buffers from this pool are 16 bytes long, and those from smallBytePool are 8 bytes.
     */
    public final BytePool bytePool = new BytePool(16);
    public final BytePool smallBytePool = new BytePool(8);
    public final Pool<Map<?, ?>> mapPool =
            new Pool<>(() -> new java.util.HashMap<>(), Map::clear);
    public final Pool<List<?>> listPool =
            new Pool<>(() -> new java.util.ArrayList<>(), List::clear);

    public Object[] slots = new Object[16];

    public ReusableBuffer() {
        this.recycling = true;
    }

    public final boolean enabled = true;

    // ---------- Reset ----------
    public final void reset() {
        intReadIndex = 0;
        intCount = 0;

        // Clears the used object entries so the array keeps no references past a reset.
        for (int i = 0; i < objectCount; i++) {
            objects[i] = null;
        }
        objectReadIndex = 0;
        objectCount = 0;

        bytePool.nextIndex = 0;
        smallBytePool.nextIndex = 0;

        // Only the first nextIndex items were handed out, so only those are cleared; the pooled
        // maps and lists themselves are kept.
        for (int i = 0; i < mapPool.nextIndex; i++) {
            mapPool.recycler.accept(mapPool.items.get(i));
        }
        mapPool.nextIndex = 0;

        for (int i = 0; i < listPool.nextIndex; i++) {
            listPool.recycler.accept(listPool.items.get(i));
        }
        listPool.nextIndex = 0;
    }

    // ---------- Object APIs ----------
    public final void addObject(Object obj) {
        // Doubles the array when full, so the 17th add grows it from 16 to 32.
        if (objectCount == objects.length) {
            Object[] newArr = new Object[objects.length * 2];
            System.arraycopy(objects, 0, newArr, 0, objects.length);
            objects = newArr;
        }
        objects[objectCount++] = obj;
    }

    public final <T> T readObject(Class<T> type) {
        // Objects come back in the order they were added; a value of the wrong type makes
        // type.cast throw ClassCastException.
        Object obj = objects[objectReadIndex++];
        return type.cast(obj);
    }

    // ---------- Int APIs ----------
    public final int addInt() {
        // Reserves the next int position, doubling the array when full, and returns its index for
        // the caller to write into ints.
        if (intCount == ints.length) {
            int[] newArr = new int[ints.length * 2];
            System.arraycopy(ints, 0, newArr, 0, ints.length);
            ints = newArr;
        }
        return intCount++;
    }

    public final int readInt() {
        return ints[intReadIndex++];
    }

    // ---------- Slot APIs ----------
    @SuppressWarnings("unchecked")
    public final <T> T getOrCreateSlot(SlotKey key, Supplier<T> factory) {
        if (key.id >= slots.length) {
            // Grows to the larger of double the length and id plus one, so with length 16 and id
            // 40 the new length is 41.
            Object[] newArr = new Object[Math.max(slots.length * 2, key.id + 1)];
            System.arraycopy(slots, 0, newArr, 0, slots.length);
            slots = newArr;
        }

        T value = (T) slots[key.id];
        // An empty slot is filled from the factory once, and later calls with the same key get the
        // stored value.
        if (value == null) {
            value = factory.get();
            slots[key.id] = value;
        }
        return value;
    }
}
