/*
 * Wraps a java.util.logging Logger with a switch fixed at construction, so logInfo logs at INFO
 * only when enabled is true.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ConditionalLogger {

    public final Logger logger;
    public final boolean enabled;

    public ConditionalLogger(final Logger logger, final boolean enabled) {
        this.logger = logger;
        this.enabled = enabled;
    }

    public final void logInfo(final String msg) {
        Level level = Level.INFO;
        if (enabled) {
            logger.log(level, msg);
        }
    }
}
