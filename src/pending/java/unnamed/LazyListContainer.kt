/*
 * Composes a lazy list: l is kept through rememberUpdated, then passed with the queue, modifier
 * and tile builder to com9, whose result goes to SaveableStateHost.provide.
 */
package unnamed

import androidx.compose.runtime.Composable

object LazyListContainer {
    @Composable
    fun renderLazyList(
        l: ReadableValue,
        stateFactory: androidx.compose.ui.Modifier,
        yb: TaskQueue2,
        tileBuilder: (LazyListTileScope, CarouselSheet) -> EventPoint2
    ) {
        val tv = StateHelpers.rememberUpdated(l)
        SaveableStateHost.provide(
            androidx.compose.foundation.lazy.layout.com9(
                yb,
                stateFactory,
                tileBuilder,
                tv
            )
        )
    }
}
