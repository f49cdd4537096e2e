/*
 * Sender lifecycle: start, begin and finish each event, check running, close.
 */
package unnamed;

import java.util.List;

public interface EnvelopeSender {
    void begin(io.sentry.lpT5 event);

    io.sentry.LPt4 finish(io.sentry.lpT5 event, List values, io.sentry.lpt3 settings);

    void close();

    boolean isRunning();

    void start();
}
