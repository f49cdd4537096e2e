package unnamed

/**
 * Combines the screen, composable and action component roles; declares nothing else.
 */
// ScreenComponentAction: the build's ScreenComponent is a route point's component, another type.
// Action: MapStateReducer reduces the ride map by it (a Reducer takes an Action).
interface ComposableScreenAction : ScreenComponentAction, ComposableComponent, ActionComponent, Action
