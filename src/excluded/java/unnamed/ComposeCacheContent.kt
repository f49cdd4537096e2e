/*
 * Composable content for a layout scope that ignores its arguments and emits nothing.
 */
package unnamed

import androidx.compose.runtime.Composer

internal object ComposeCacheContent : (LayoutScope, Composer, Int) -> Unit {

    override fun invoke(scope: LayoutScope, composer: Composer, changed: Int) = Unit
}
