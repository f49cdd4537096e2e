/*
 * Consumer that logs each accepted value at FINE level on the given Logger; the value must be a
 * String, since it is cast.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.logging.Logger;

public final class FineLogConsumer implements Consumer {
    public final Logger logger;

    public FineLogConsumer(Logger logger) {
        this.logger = logger;
    }

    @Override
    public final void accept(Object obj) {
        this.logger.fine((String) obj);
    }
}
