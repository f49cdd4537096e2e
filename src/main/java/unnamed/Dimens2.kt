/*
 * Two spacing sizes, kept as raw float values of dp.
 */
package unnamed

import androidx.compose.ui.unit.dp

object Dimens2 {
    val SMALL: Float = 6.dp.value
    val LARGE: Float = 16.dp.value
}
