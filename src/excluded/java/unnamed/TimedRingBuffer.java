/*
 * Circular buffer of values, each paired with a timestamp that must strictly increase, stored in
 * two parallel arrays that start at length 10 and double when full. head indexes the oldest entry
 * and count the number stored. The synchronized methods call drainBefore, grow and removeHead,
 * which take no lock of their own.
 */
package unnamed;

import java.util.Arrays;

public final class TimedRingBuffer<V> {
    public long[] timestamps;
    public V[] values;
    public int head;
    public int count;

    public TimedRingBuffer() {
        this.timestamps = new long[10];
        this.values = (V[]) new Object[10];
    }

    public synchronized V takeExpired(long currentTimeNs) {
        return this.drainBefore(currentTimeNs, true);
    }

    public synchronized void put(long timeValue, V value) {
        if (this.count > 0) {
            // Index of the newest entry: head 8, count 3 and length 10 give 0. A time not later
            // than that entry's time discards the whole buffer.
            final int n = (this.head + this.count - 1) % this.values.length;
            if (timeValue <= this.timestamps[n]) {
                this.reset();
            }
        }
        this.grow();
        final int n2 = (this.head + this.count) % this.values.length;
        this.timestamps[n2] = timeValue;
        this.values[n2] = value;
        ++this.count;
    }

    public synchronized void reset() {
        this.head = 0;
        this.count = 0;
        // Timestamps stay in place; with count 0 they are overwritten before they are read again.
        Arrays.fill(this.values, null);
    }

    public synchronized V poll() {
        final V removeHead;
        if (this.count == 0) {
            removeHead = null;
        } else {
            removeHead = this.removeHead();
        }
        return removeHead;
    }

    // Removes entries up to the given time; a later entry stops the drain unless it is closer than the last one removed.
    public V drainBefore(final long n, final boolean b) {
        V removeHead = null;
        long min = Long.MAX_VALUE;
        while (this.count > 0) {
            final long delta = n - this.timestamps[this.head];
            // With n = 100, times 90 then 105 and b false, 90 gives delta 10 and is removed, then
            // 105 gives -5, and since 5 < 10 it is removed and returned; with b true the loop
            // stops at 105 and returns 90's value.
            if (delta < 0L && (b || -delta >= min)) {
                break;
            }
            removeHead = this.removeHead();
            min = delta;
        }
        return removeHead;
    }

    public void grow() {
        if (this.count < this.values.length) {
            return;
        }
        // Unrolls the wrap-around: with length 10 and head 4, slots 4-9 move to 0-5 and slots 0-3
        // move to 6-9, so head becomes 0.
        final int n = this.values.length * 2;
        final long[] copy = new long[n];
        final Object[] copy2 = new Object[n];
        System.arraycopy(this.timestamps, this.head, copy, 0, this.values.length - this.head);
        System.arraycopy(this.values, this.head, copy2, 0, this.values.length - this.head);
        if (this.head > 0) {
            System.arraycopy(this.timestamps, 0, copy, this.values.length - this.head, this.head);
            System.arraycopy(this.values, 0, copy2, this.values.length - this.head, this.head);
        }
        this.timestamps = copy;
        this.values = (V[])copy2;
        this.head = 0;
    }

    public V removeHead() {
        boolean count = false;
        if (this.count > 0) {
            count = true;
        }
        CommonUtils2.checkState(count);
        final V v = this.values[this.head];
        this.values[this.head] = null;
        this.head = (this.head + 1) % this.values.length;
        --this.count;
        return v;
    }

    public synchronized int size() {
        return this.count;
    }
}
