package unnamed

/**
 * Combines ComposableScreenAction and ScreenAction3 and declares no members of its own.
 */
interface ScreenContract : ComposableScreenAction, ScreenAction3
