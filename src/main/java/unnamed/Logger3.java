/*
 * Static wrappers over android.util.Log. A message is logged when its priority reaches minLogLevel
 * or when Log.isLoggable reports the tag loggable at that level. Parameters named message in
 * several methods are passed as the tag.
 */
package unnamed;

import android.util.Log;

public final class Logger3 {

    /**
     * With the DEBUG default, debug, warn and error calls all log whatever the system tag settings
     * are.
     */
    public static int minLogLevel = Log.DEBUG;

    public static void errorWithThrowable(String message, String throwableMessage, Throwable throwable) {
        if (isLoggable(Log.ERROR, message)) {
            Log.e(message, throwableMessage, throwable);
        }
    }

    public static void warnWithThrowable(String message, String throwableMessage, Throwable throwable) {
        if (isLoggable(Log.WARN, message)) {
            Log.w(message, throwableMessage, throwable);
        }
    }

    /**
     * Send a debug log message
     */
    public static void debug(String message, String logMessage) {
        boolean isLoggable = isLoggable(Log.DEBUG, message);
        if (isLoggable) {
            Log.d(message, logMessage);
        }
    }

    /**
     * Send an error log message
     */
    public static void error(String message, String logMessage) {
        boolean isLoggable = isLoggable(Log.ERROR, message);
        if (isLoggable) {
            Log.e(message, logMessage);
        }
    }

    /**
     * Send a warning log message
     */
    public static void warn(String tag, String logMessage) {
        boolean isLoggable = isLoggable(Log.WARN, tag);
        if (isLoggable) {
            Log.w(tag, logMessage);
        }
    }

    public static boolean isLoggable(int priority, String tag) {
        // Either condition is enough. With minLogLevel set to ERROR, a WARN call logs only if
        // Log.isLoggable(tag, WARN) is true.
        return minLogLevel <= priority || Log.isLoggable(tag, priority);
    }
}
