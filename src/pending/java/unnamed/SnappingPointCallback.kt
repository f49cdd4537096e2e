package unnamed

import com.ixratia.app.architecture.screens.home.locationpicker.snappingpointselector.ZoneSnappingPointSelector

/**
 * Passes an index and a value on to the given [ZoneSnappingPointSelector].
 */
class SnappingPointCallback(
    private val selector: ZoneSnappingPointSelector
) : (Int?, String) -> Unit {
    override fun invoke(index: Int?, value: String) {
        // The arguments are passed on in swapped order, value first and then index.
        selector.onSnappingPointSelected(value, index)
    }
}
