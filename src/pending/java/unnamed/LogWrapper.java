/*
 * Binds a level and two boolean switches to a LogSink, so callers pass only a message and up to
 * three arguments. Every method calls log with the same three settings and fills the unused
 * argument slots with null.
 */
package unnamed;

public final class LogWrapper {
    public final LogSink logger;
    public final int level;
    public final boolean debugEnabled;
    public final boolean traceEnabled;

    public LogWrapper(LogSink logSink, int i, boolean z, boolean z2) {
        this.logger = logSink;
        this.level = i;
        this.debugEnabled = z;
        this.traceEnabled = z2;
    }

    public final void logObject(Object obj, String str) {
        // The message is logObject's second parameter, but the object is what goes into the first
        // argument slot.
        this.logger.log(this.level, this.debugEnabled, this.traceEnabled, str, obj, null, null);
    }

    public final void logMessage(String str) {
        this.logger.log(this.level, this.debugEnabled, this.traceEnabled, str, null, null, null);
    }

    public final void logWithArgs(String str, Object obj, Object obj2, Object obj3) {
        this.logger.log(this.level, this.debugEnabled, this.traceEnabled, str, obj, obj2, obj3);
    }

    public final void logWithTwoArgs(String str, Object obj, Object obj2) {
        this.logger.log(this.level, this.debugEnabled, this.traceEnabled, str, obj, obj2, null);
    }
}
