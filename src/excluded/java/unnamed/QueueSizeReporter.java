/*
 * Reports the queue's size, read at each accept call, to the StatsSink passed in, tagged with the
 * attributes pairOrEmpty builds from the default key and value.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.function.Consumer;

public final class QueueSizeReporter implements Consumer {
    public final ArrayBlockingQueue $queue;

    public QueueSizeReporter(ArrayBlockingQueue $queue) {
        this.$queue = $queue;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((StatsSink) obj).report(this.$queue.size(), AttributeMap.pairOrEmpty(Defaults9.DEFAULT_KEY, Defaults9.DEFAULT_VALUE));
    }
}
