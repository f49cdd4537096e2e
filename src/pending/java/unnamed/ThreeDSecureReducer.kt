// Why it waits: a bare declaration over AppActions.EditFavoriteLocation (in no file) with AppState in the action's
// place; nothing names it.
package unnamed

/**
 * Typed over AppState, EditFavoriteLocation actions and the ScopeMarker scope.
 */
class ThreeDSecureReducer : Transformer3<AppState, AppActions.EditFavoriteLocation, ScopeMarker>
