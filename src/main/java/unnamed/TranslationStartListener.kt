/*
 * When the animation starts, sets the host's content container translationY to the host's corner
 * radius.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TranslationStartListener(private val host: SideMenuView) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        host.contentContainer.translationY = host.cornerRadius
    }
}
