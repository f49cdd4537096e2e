package unnamed

/**
 * Immutable snapshot; changes are made through copy, starting from these defaults.
 */
data class MapState(
    val pointerDown: Boolean = false,
    val moving: Boolean = false,
    val movingByGesture: Boolean = false,
    val movingToCurrentLocation: GeoPoint? = null,
    val isInitialState: Boolean = true,
    val smartMapFittingTriggeredTime: TimeInstant = TimeInstant.fromMillis(0),
    // Written from SnappingReducer: how the map last snapped, none once a move ends.
    val snappingMode: MapUiState.Snapping.SnappingMode? = null,
)
