package unnamed

/**
 * Immutable holder of a single ScreenId with no other state.
 */
class ScreenIdHolder(val id: ScreenId)
