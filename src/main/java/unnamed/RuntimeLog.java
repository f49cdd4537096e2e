package unnamed;

import android.util.Log;

public final class RuntimeLog {

    public static void logDebug(String string, String string2, Object object) {
        string = "TRuntime.".concat(string);
        if (Log.isLoggable((String)string, (int)3)) {
            Log.d((String)string, (String)String.format(string2, object));
        }
    }

    public static void logError(String string, String string2, Exception exception) {
        if (Log.isLoggable((String)(string = "TRuntime.".concat(string)), (int)6)) {
            Log.e((String)string, (String)string2, (Throwable)exception);
        }
    }

}
