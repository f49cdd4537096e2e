/*
 * Icon described as a drawable resource id plus a tint color.
 */
package unnamed

import androidx.compose.ui.graphics.Color

sealed interface IconSpec {
    data class DrawableRes(
        val iconRes: Int,
        val tintColor: Color,
    ) : IconSpec
}
