package unnamed

import com.ixratia.app.architecture.screens.home.locationpicker.snappingpointselector.ZoneSnappingPointSelector

/**
 * Passes an index and a value on to the given [ZoneSnappingPointSelector].
 */
internal class SnappingPointCallback(
    private val selector: ZoneSnappingPointSelector
) : (Int?, String) -> Unit {
    override fun invoke(index: Int?, value: String) {
        // The build's selector takes the value only (its onSnappingPointSelected is the id callback).
        selector.onSnappingPointSelected?.invoke(value)
    }
}
