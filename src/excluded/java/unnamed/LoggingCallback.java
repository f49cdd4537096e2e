/*
 * Callback invoked with a log message: it writes the message, prefixed by tag and subTag, to the
 * Crashlytics log and, at level 5 or above, also records an exception. It returns HT2.C.
 */
package unnamed;

public final class LoggingCallback implements wE0 {
    public final CrashlyticsLogger logger;
    
    public final String tag;
    
    public final String subTag;
    
    public final int level;
    
    public final Throwable throwable;
    
    public LoggingCallback(final CrashlyticsLogger logger, final String tag, final String subTag, final int level, final Throwable throwable) {
        this.logger = logger;
        this.tag = tag;
        this.subTag = subTag;
        this.level = level;
        this.throwable = throwable;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final String s = (String)o;
        H01.F(s, "logMessage");
        final CrashlyticsLogger logger = this.logger;
        logger.crashlytics.log(this.tag + "/" + this.subTag + ": " + s);
        // Level 6 with no stored throwable records a new RuntimeException; level 4 only logs.
        if (this.level >= 5) {
            Throwable throwable;
            if ((throwable = this.throwable) == null) {
                throwable = new RuntimeException();
            }
            logger.crashlytics.recordException(throwable);
        }
        return HT2.C;
    }
}
