/*
 * Maps a contiguous window of int indexes to long values held in a fixed-capacity Storage, whose
 * live array may be byte, short, int or long. startIndex is the index held in slot 0, and minIndex
 * and maxIndex bound the window; all three equal Integer.MIN_VALUE while the buffer is empty. get
 * and put turn an index into a slot by subtracting startIndex and wrapping once around the
 * capacity. put refuses any write that would stretch the window past the capacity.
 */
package unnamed;

import java.util.Arrays;

public final class LongRingBuffer {
    public final Storage storage;
    public int maxIndex;
    public int minIndex;
    public int startIndex;

    /**
     * Starts empty, with byte storage of 160 slots.
     */
    public LongRingBuffer() {
        this.maxIndex = Integer.MIN_VALUE;
        this.minIndex = Integer.MIN_VALUE;
        this.startIndex = Integer.MIN_VALUE;
        Storage storage = new Storage();
        storage.type = Storage.Type.BYTE;
        storage.bytes = new byte[160];
        this.storage = storage;
    }

    /**
     * Deep copy: only the array for the source's current type is duplicated, and the window
     * markers are copied unchanged.
     */
    public LongRingBuffer(LongRingBuffer longRingBuffer) {
        Storage source = longRingBuffer.storage;
        Storage copy = new Storage();
        copy.type = source.type;
        switch (copy.type.ordinal()) {
            case 0:
                copy.bytes = Arrays.copyOf(source.bytes, source.bytes.length);
                break;
            case 1:
                copy.shorts = Arrays.copyOf(source.shorts, source.shorts.length);
                break;
            case 2:
                copy.ints = Arrays.copyOf(source.ints, source.ints.length);
                break;
            case 3:
                copy.longs = Arrays.copyOf(source.longs, source.longs.length);
                break;
        }
        this.storage = copy;
        minIndex = longRingBuffer.minIndex;
        maxIndex = longRingBuffer.maxIndex;
        startIndex = longRingBuffer.startIndex;
    }

    /**
     * Zeroes the live array and marks the buffer empty; the storage type is kept.
     */
    public final void clear() {
        Storage storage = this.storage;
        switch (storage.type.ordinal()) {
            case 0:
                Arrays.fill(storage.bytes, (byte) 0);
                break;
            case 1:
                Arrays.fill(storage.shorts, (short) 0);
                break;
            case 2:
                Arrays.fill(storage.ints, 0);
                break;
            case 3:
                Arrays.fill(storage.longs, 0L);
                break;
        }
        this.startIndex = Integer.MIN_VALUE;
        this.maxIndex = Integer.MIN_VALUE;
        this.minIndex = Integer.MIN_VALUE;
    }

    /**
     * Indexes outside the window read as 0, the same as a stored zero.
     */
    public final long get(int i) {
        if (i < this.minIndex || i > this.maxIndex) {
            return 0;
        }
        Storage storage = this.storage;
        int size = storage.size();
        // Positions are stored relative to the first index and wrap around the buffer.
        int i2 = i - this.startIndex;
        if (i2 >= size) {
            i2 -= size;
        } else if (i2 < 0) {
            i2 += size;
        }
        switch (storage.type.ordinal()) {
            case 0:
                return storage.bytes[i2];
            case 1:
                return storage.shorts[i2];
            case 2:
                return storage.ints[i2];
            case 3:
                return storage.longs[i2];
            default:
                return 0;
        }
    }

    /**
     * Example with capacity 160 and minIndex = startIndex = 100, maxIndex 150: put(95) gives a
     * span of 56 and lands in slot 95 - 100 + 160 = 155. put(260) would need 260 - 95 + 1 = 166
     * slots, so it returns false and nothing changes.
     */
    public final boolean put(int i, long j) {
        int i2 = i;
        // The first write after construction or clear fixes startIndex, which anchors every later
        // slot computation.
        if (this.startIndex == Integer.MIN_VALUE) {
            this.minIndex = i2;
            this.maxIndex = i2;
            this.startIndex = i2;
            this.storage.set(0, j);
            return true;
        }
        int i3 = this.maxIndex;
        if (i2 > i3) {
            // Spans are computed in long so that widely separated int indexes cannot overflow into
            // a false fit.
            if (((long) i2) - ((long) this.minIndex) + 1 > ((long) this.storage.size())) {
                return false;
            }
            this.maxIndex = i2;
        } else if (i2 < this.minIndex) {
            if (((long) i3) - ((long) i2) + 1 > ((long) this.storage.size())) {
                return false;
            }
            this.minIndex = i2;
        }
        Storage storage = this.storage;
        int size = storage.size();
        i2 -= this.startIndex;
        if (i2 >= size) {
            i2 -= size;
        } else if (i2 < 0) {
            i2 += size;
        }
        storage.set(i2, j);
        return true;
    }

    /**
     * Prints the window in index order as {i=v,...}, or {} when empty.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("{");
        for (int i = this.minIndex; i <= this.maxIndex && this.minIndex != Integer.MIN_VALUE; i++) {
            if (i != this.minIndex) {
                stringBuilder.append(',');
            }
            stringBuilder.append(i);
            stringBuilder.append('=');
            stringBuilder.append(get(i));
        }
        return stringBuilder.append("}").toString();
    }
}
