/*
 * A Sentry ILogger whose three log methods discard everything and whose isEnabled returns false
 * for every level, shared through the single INSTANCE.
 */
package unnamed;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

public final class NoOpLogger implements ILogger {

    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public void log(SentryLevel level, Throwable throwable, String message, Object... args) {
    }

    @Override
    public void log(SentryLevel level, String message, Object... args) {
    }

    @Override
    public boolean isEnabled(SentryLevel level) {
        return false;
    }

    @Override
    public void log(SentryLevel level, String message, Throwable throwable) {
    }
}
