package unnamed

/**
 * Typed over AppState, EditFavoriteLocation actions and the ScopeMarker scope.
 */
class ThreeDSecureReducer : Transformer3<AppState, AppActions.EditFavoriteLocation, ScopeMarker>
