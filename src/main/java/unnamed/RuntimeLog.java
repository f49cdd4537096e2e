/*
 * Android log wrappers that prefix each tag with "TRuntime." and write only when Log.isLoggable
 * allows that tag at the level.
 */
package unnamed;

import android.util.Log;

public final class RuntimeLog {

    /**
     * String.format runs only after the debug check passes.
     */
    public static void logDebug(String string, String string2, Object object) {
        string = "TRuntime.".concat(string);
        if (Log.isLoggable(string, Log.DEBUG)) {
            Log.d(string, String.format(string2, object));
        }
    }

    public static void logError(String string, String string2, Exception exception) {
        if (Log.isLoggable((string = "TRuntime.".concat(string)), Log.ERROR)) {
            Log.e(string, string2, exception);
        }
    }

}
