package unnamed

/**
 * Combines the screen, composable and action component roles; declares nothing else.
 */
// ScreenComponentAction: the build's ScreenComponent is a route point's component, another type.
interface ComposableScreenAction : ScreenComponentAction, ComposableComponent, ActionComponent
