/*
 * Gives pages left of the current one a parallax shift, and leaves all other pages untranslated.
 */
package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ParallaxPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        if (position < 0.0f) {
            // For example, at position -0.5 a 400 px page moves 0.5 × 200 = 100 px. The width
            // halving is integer division.
            view.translationX = -position * (view.width / 2)
        } else {
            view.translationX = 0.0f
        }
    }
}
