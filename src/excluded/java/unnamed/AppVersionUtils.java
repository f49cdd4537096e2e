package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Returns the running app's integer version code as a string. When the package manager cannot find
 * the app's own package, it returns an empty string and logs the failure at error priority.
 */
public final class AppVersionUtils {
    public static final LogTag2 LOGGER = new LogTag2("CommonUtils", "");

    public static String getVersionCode(Context context) {
        String version;
        try {
            version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String error = String.valueOf(e);
            StringBuilder sb = new StringBuilder(error.length() + 53);
            sb.append("Exception thrown when trying to get app version ");
            sb.append(error);
            String message = sb.toString();
            LogTag2 logTag = LOGGER;
            // Level 6 is Log.ERROR. The check uses LOGGER's tag, but the write always uses the
            // literal tag, and a non-null prefix is put in front of the message.
            if (Log.isLoggable(logTag.tag, 6)) {
                String prefix = logTag.prefix;
                Log.e("CommonUtils", prefix != null ? prefix.concat(message) : message);
            }
            return "";
        }
        return version;
    }
}
