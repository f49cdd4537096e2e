// Written from its callers: WheelyWebClient.onPageFinished (the page's bottom padding).
package unnamed

import android.view.View
import androidx.core.view.WindowInsetsCompat

object InsetHelper {
    /** The navigation bars' bottom inset over view, or null while view has no window insets (not attached). */
    @JvmStatic
    fun bottomInset(view: View): Int? {
        val insets = view.rootWindowInsets ?: return null
        return WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    }
}
