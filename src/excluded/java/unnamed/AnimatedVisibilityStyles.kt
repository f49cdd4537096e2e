/*
 * Holds two composable content lambdas for an AnimatedVisibilityScope: one calls topBar(null), the
 * other LoadingIndicator2 with IndicatorStyle.Base and null.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object AnimatedVisibilityStyles {

    val variantOne: (@Composable AnimatedVisibilityScope.() -> Unit) = {
        topBar(null)
    }

    val variantTwo: (@Composable AnimatedVisibilityScope.() -> Unit) = {
        LoadingIndicator2(IndicatorStyle.Base, null)
    }
}
