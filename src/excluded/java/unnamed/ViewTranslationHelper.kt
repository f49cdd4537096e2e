/*
 * Installs EmptyViewTranslationCallback as a view's translation callback, or clears it again.
 */
package unnamed

import android.view.View

object ViewTranslationHelper {

    fun setCallback(view: View) {
        view.setViewTranslationCallback(EmptyViewTranslationCallback)
    }

    fun clearTranslation(view: View) {
        view.clearViewTranslationCallback()
    }
}
