/*
 * Reports which package owns the app's unknown-issue string resource. If that resource id cannot
 * be resolved, it falls back to the context's own package name.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.ixratia.wheely.R;

public final class ResourcePackageUtils {
    public static String getResourcePackageNameOrDefault(Context context) {
        try {
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }
}
