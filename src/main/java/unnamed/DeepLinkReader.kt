package unnamed

import android.app.Activity
import android.content.Intent

class DeepLinkReader(val activity: Activity) {
    /**
     * Returns the URL of the deep link that launched [activity], or null when the
     * launch intent carries no URL deep link.
     */
    fun getDeepLinkValue(): String? {
        fun deepLinkLaunchData(): IntentTarget.DeepLink? {
            val intent: Intent = activity.intent
            val intent1: Intent? = intent
            // Launch data of any other type becomes null through the safe cast.
            return IntentParser.parseIntent(intent1 ?: return null) as? IntentTarget.DeepLink
        }

        val result = deepLinkLaunchData()?.link
        // Deep links whose link is not a Url also give null.
        return (result as? LinkData.Url)?.url
    }
}
