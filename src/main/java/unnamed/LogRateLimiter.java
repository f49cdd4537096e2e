/*
 * Throttles logging in two phases that share one flag. Messages pass through the error limiter
 * until it first refuses one. That refusal logs a notice plus the message and sets limitReached
 * for good. From then on only the debug limiter's permits, about one per minute, let messages
 * through.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogRateLimiter {
    public static final TimeUnit WINDOW_UNIT = TimeUnit.MINUTES;
    public final RateLimiter debugLimiter;
    public final RateLimiter errorLimiter;
    public final AtomicBoolean limitReached = new AtomicBoolean(false);
    public final Logger logger;

    public LogRateLimiter(Logger logger) {
        this.logger = logger;
        TimeUnit timeUnit = WINDOW_UNIT;
        // The error rate is 5 per 60 seconds, about 0.083 per second; the debug rate is 1 per 60
        // seconds. The second argument is 5 here and 1 for the debug limiter.
        this.errorLimiter = new RateLimiter(5.0d / timeUnit.toSeconds(1L), 5.0d);
        this.debugLimiter = new RateLimiter(1.0d / timeUnit.toSeconds(1L), 1.0d);
    }

    public final void log(Level level, String str, Throwable th) {
        Logger logger = this.logger;
        // Levels the logger would drop are discarded without spending a permit.
        if (logger.isLoggable(level)) {
            if (this.limitReached.get()) {
                if (this.debugLimiter.tryAcquire()) {
                    if (th != null) {
                        logger.log(level, str, th);
                        return;
                    } else {
                        logger.log(level, str);
                        return;
                    }
                }
                // Without a debug permit the message is dropped silently.
                return;
            }
            if (this.errorLimiter.tryAcquire()) {
                if (th != null) {
                    logger.log(level, str, th);
                    return;
                } else {
                    logger.log(level, str);
                    return;
                }
            }
            // compareAndSet lets only one thread announce the switch; any other thread refused an
            // error permit drops its message.
            if (this.limitReached.compareAndSet(false, true)) {
                // Spends a debug permit on this message, so it counts against the debug rate.
                this.debugLimiter.tryAcquire();
                logger.log(level, "Too many log messages detected. Will only log once per minute from now on.");
                if (th != null) {
                    logger.log(level, str, th);
                } else {
                    logger.log(level, str);
                }
            }
        }
    }
}
