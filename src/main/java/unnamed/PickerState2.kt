/*
 * Sealed picker states; PickOnMap carries the map marker action it starts from.
 */
package unnamed

sealed class PickerState2 {

    data class PickOnMap(val initialState: MapMarkerAction) : PickerState2()
}
