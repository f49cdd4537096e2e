/*
 * Sets a view's spot or ambient outline shadow color, each method writing one view property
 * directly.
 */
package unnamed

import android.view.View

object OutlineShadowHelper {
    fun setSpotShadowColor(
        view: View,
        color: Int
    ) {
        view.outlineSpotShadowColor = color
    }

    fun setAmbientShadowColor(
        view: View,
        color: Int
    ) {
        view.outlineAmbientShadowColor = color
    }
}
