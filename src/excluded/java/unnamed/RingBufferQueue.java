/*
 * Bounded queue over a circular buffer indexed through mask: producers claim slots by index and
 * the consumer clears them. offer keeps a cached producer limit and recomputes it from the
 * consumer index only once that limit is reached. It retries tryClaimSlot until a claim succeeds,
 * then stores the element. A null slot means either an empty queue or a claimed slot not yet
 * written. peek and poll tell these apart by comparing the consumer and producer indices, and spin
 * in the second case.
 */
package unnamed;

import java.util.Objects;

public final class RingBufferQueue<E> extends RingBufferQueueBase<E> {

    @Override
    public int drain(DrainTarget target, int limit) {
        // A negative limit throws, and a limit of zero returns at once without reading the
        // consumer index.
        if (limit < 0) {
            throw new IllegalArgumentException(NumberText.prefixed(limit, "limit is negative: "));
        } else if (limit == 0) {
            return 0;
        } else {
            long consumerIndex = this.consumerIndex();
            for (int i = 0; i < limit; i++) {
                long offset = ArraySlots.offsetOf(consumerIndex + (long) i, this.mask);
                Object[] buffer = this.buffer;
                Object e = ArraySlots.loadElement(offset, buffer);
                // drain stops at the first null slot without spinning, so a slot that is claimed
                // but not yet written ends the batch early. The return value counts the elements
                // handed over.
                if (e == null) {
                    return i;
                }
                ArraySlots.clearElement(offset, buffer);
                // The slot is cleared and the consumer index advanced before the sink sees the
                // element, so an element stays removed even if the sink throws.
                this.setConsumerIndex(consumerIndex + (long) i + 1L);
                ((ElementSink) target.consumer).accept(e);
            }
            return limit;
        }
    }

    @Override
    public boolean offer(E element) {
        Objects.requireNonNull(element);
        long mask = this.mask;
        long limit = this.producerLimit;
        long pIndex;
        do {
            pIndex = this.producerIndex();
            if (pIndex >= limit) {
                // Example: consumer index 5 and mask 7 give a limit of 13, so producer indices up
                // to 12 fit, eight slots in all. If pIndex is still at or past the new limit, the
                // queue is full.
                limit = this.consumerIndex() + 1L + mask;
                if (pIndex >= limit) {
                    return false;
                }
                this.setProducerLimit(limit);
            }
        } while (!this.tryClaimSlot(pIndex));
        long offset = ArraySlots.offsetOf(pIndex, mask);
        ArraySlots.storeElement(this.buffer, offset, element);
        return true;
    }

    @Override
    public E peek() {
        long consumerIndex = this.consumerIndex();
        long offset = ArraySlots.offsetOf(consumerIndex, this.mask);
        Object[] buffer = this.buffer;
        Object e = ArraySlots.loadElement(offset, buffer);
        if (e == null) {
            if (consumerIndex == this.producerIndex()) {
                return null;
            }
            // A null slot while the indices differ means a producer has claimed the slot but not
            // stored yet, so this loop spins until the element appears.
            do {
                e = ArraySlots.loadElement(offset, buffer);
            } while (e == null);
        }
        return (E) e;
    }

    @Override
    public E poll() {
        long consumerIndex = this.consumerIndex();
        long offset = ArraySlots.offsetOf(consumerIndex, this.mask);
        Object[] buffer = this.buffer;
        Object e = ArraySlots.loadElement(offset, buffer);
        if (e == null) {
            if (consumerIndex == this.producerIndex()) {
                return null;
            }
            do {
                e = ArraySlots.loadElement(offset, buffer);
            } while (e == null);
        }
        // The slot is emptied before the consumer index moves past it, so it is already null by
        // the time offer's limit counts it as free.
        ArraySlots.clearElement(offset, buffer);
        this.setConsumerIndex(consumerIndex + 1L);
        return (E) e;
    }
}
