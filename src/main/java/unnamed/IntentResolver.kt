package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build

object IntentResolver {
    /**
     * @return `true` if there is an application installed that can resolve
     * the given [intent], else `false`.
     */
    fun canResolveIntent(context: Context, intent: Intent): Boolean {
        // On API 33 and later outside Robolectric, the defaultResolveFlags flags are used.
        // Otherwise the flags are 0.
        val resolveInfos = if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            Build.FINGERPRINT != "robolectric"
        ) {
            context.packageManager.queryIntentActivities(intent, PackageFlags.defaultResolveFlags())
        } else {
            context.packageManager.queryIntentActivities(intent, 0)
        }

        // Any single matching activity is enough to count as resolvable.
        return resolveInfos.isNotEmpty()
    }
}
