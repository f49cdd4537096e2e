/*
 * Hands out one ReflectiveLogger per name, creating it on first request, with every logger sharing
 * a single queue of deferred events.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class ChannelRegistry implements LoggerSource {
    public volatile boolean closed = false;

    public final ConcurrentHashMap channels = new ConcurrentHashMap();
    public final LinkedBlockingQueue<DeferredLogEvent> queue = new LinkedBlockingQueue<>();


    @Override
    public final synchronized LoggerApi getLogger(String str) {
        ReflectiveLogger reflectiveLogger;
        reflectiveLogger = (ReflectiveLogger) this.channels.get(str);
        // Synchronization makes the lookup and insert atomic, so one name never gets two loggers;
        // the closed flag is copied by value, so an existing logger never sees later changes to
        // it.
        if (reflectiveLogger == null) {
            reflectiveLogger = new ReflectiveLogger(str, this.queue, this.closed);
            this.channels.put(str, reflectiveLogger);
        }
        return reflectiveLogger;
    }
}
