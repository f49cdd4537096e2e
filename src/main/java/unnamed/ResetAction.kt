package unnamed

/**
 * Written from its callers (ActionReducer4): no file of the first commit holds it. Clears the
 * public key and its upload status.
 */
data object ResetAction : FloatAnimationSource
