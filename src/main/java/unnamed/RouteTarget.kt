package unnamed

/**
 * Marker interface that adds no members beyond those inherited from Action.
 */
interface RouteTarget : Action {
    /** Written from its reader, ProfileEditReducer: the app's root, where a move resets the profile to its home modal. */
    data object Root : RouteTarget
}
