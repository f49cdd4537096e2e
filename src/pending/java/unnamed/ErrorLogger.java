/*
 * Logs a throwable under a fixed tag. The verbose flag, set once at construction, picks either the
 * verbose or the default LogHelper call.
 */
package unnamed;

public final class ErrorLogger {
    public final boolean verbose;
    public final String tag;

    public ErrorLogger(boolean z, String tag) {
        this.verbose = z;
        this.tag = tag;
    }

    public final void logThrowable(Throwable th) {
        String localizedMessage = th.getLocalizedMessage();
        if (localizedMessage == null) {
            // A throwable with no message gets a fixed placeholder, so the logger always receives
            // text.
            localizedMessage = "No message provided.";
        }
        if (this.verbose) {
            LogHelper.logVerbose(this.tag, localizedMessage, th);
        } else {
            LogHelper.logDefault(this.tag, localizedMessage, th);
        }
    }
}
