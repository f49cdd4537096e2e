// Written from its callers: SnappingReducer (the map's snapping mode: a snap to a point, or to the point the pickup
// sheet's selector chose) and PickupSheetViewHolder (whether the map is snapping by the selector).
package unnamed

object MapUiState {
    object Snapping {
        enum class SnappingMode {
            SNAPPING,
            SNAPPING_BY_SELECTOR,
        }
    }
}
