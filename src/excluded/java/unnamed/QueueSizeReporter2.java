/*
 * Reads the queue size on each accept call, not at construction, and records it on the given
 * StatsSink with the attributes from AttributeMap.pairOrEmpty.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.function.Consumer;

/**
 * Submits a current queue size value to {@link StatsSink}
 */
public final class QueueSizeReporter2 implements Consumer {
    public final AbstractQueue queue;

    public QueueSizeReporter2(AbstractQueue abstractQueue) {
        this.queue = abstractQueue;
    }

    @Override
    public final void accept(Object obj) {
        ((StatsSink) obj).record(queue.size(), AttributeMap.pairOrEmpty(QueueAttributes.KEY, QueueAttributes.VALUE));
    }
}
