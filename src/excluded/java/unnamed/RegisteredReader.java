/*
 * Pairs a data reader with an event listener under an id taken from a shared counter. That id
 * alone decides equality and the hash code.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RegisteredReader {
    public static final AtomicInteger idGenerator = new AtomicInteger(1);
    public final EventListener listener;
    public final DataReader reader;
    /**
     * The counter starts at 1 and is incremented before use, so the first instance gets id 2.
     */
    public final int id = idGenerator.incrementAndGet();

    public RegisteredReader(DataReader dataReader, EventListener eventListener) {
        this.reader = dataReader;
        this.listener = eventListener;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof RegisteredReader) && ((RegisteredReader) other).id == this.id;
    }

    public final int hashCode() {
        return this.id;
    }

    /**
     * Volatile, so a write from one thread is visible to reads on other threads.
     */
    public volatile long lastUpdateNanos;

    public final String toString() {
        return StringBuilderHelper.appendAndClose(new StringBuilder("RegisteredReader{"), this.id, "}");
    }
}
