// Written from its callers: WebViewBottomSheetModal (its action button, in the first commit's
// ButtonHelpers.setBigButtonDefaults(button, false, true, 5) form: Kotlin's defaults call, 5 its mask).
package unnamed

import com.ixratia.uilib2.components.BigButton

object ButtonHelpers {
    /** A big button in its resting look: no progress shown (showProgress), clickable (enabled). */
    @JvmStatic
    fun setBigButtonDefaults(button: BigButton, showProgress: Boolean, enabled: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) {
        button.showProgress = showProgress
        button.isEnabled = enabled
    }
}
