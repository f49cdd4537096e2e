/*
 * Atomically claims the queue once by swapping producerIndex from 0 to 1.
 */
package unnamed;

public abstract class ProducerIndexedQueue<E> extends Pt1<E> {
    public static final long producerIndexOffset = TT2.C(ProducerIndexedQueue.class, "producerIndex");

    public final boolean tryClaim() {
        return TT2.C.compareAndSwapLong(this, producerIndexOffset, 0L, 1L);
    }
}
