package unnamed

/**
 * Declares no members of its own beyond the Reducer supertype.
 */
class FrameConverter : Reducer<ScopeMarker, FavoriteLocationAction, AppState>
