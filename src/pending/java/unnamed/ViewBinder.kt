/*
 * With kind 0, each value is cast to CatalogContentState and rendered by the CatalogSheet's
 * renderer with null as second argument. Any other kind reads values as Booleans and shows or
 * hides the indicator view and its label together.
 */
package unnamed

import android.view.View
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that pushes emitted values into a screen; [kind] selects which screen and how.
 */
class ViewBinder(
    val owner: ViewOwner,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value of another type throws ClassCastException.
                val state = value as CatalogContentState
                (owner as CatalogSheet).stateRenderer.render(state, null)
            }
            else -> {
                val visible = value as Boolean
                val screen = owner as IndicatorScreen
                screen.indicatorView.visibility = if (visible) View.VISIBLE else View.GONE
                screen.indicatorLabel.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}
