package unnamed

/**
 * Combines the screen, composable and action component roles; declares nothing else.
 */
interface ComposableScreenAction : ScreenComponent, ComposableComponent, ActionComponent
