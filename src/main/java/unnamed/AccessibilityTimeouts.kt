/*
 * Asks the accessibility manager what timeout to use instead of originalTimeout, given flags that
 * describe the kind of content shown.
 */
package unnamed

import android.view.accessibility.AccessibilityManager

object AccessibilityTimeouts {
    fun timeoutMillis(
        accessibilityManager: AccessibilityManager,
        originalTimeout: Int,
        uiContentFlags: Int,
    ): Int =
        accessibilityManager.getRecommendedTimeoutMillis(
            originalTimeout,
            uiContentFlags,
        )
}
