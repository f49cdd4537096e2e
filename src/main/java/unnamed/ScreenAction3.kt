package unnamed

/**
 * Marker with no members; it only narrows ScreenEvent for type checks.
 */
// ScreenEventAction: the build's ScreenEvent is the sealed class of screen events, another type.
public interface ScreenAction3 : ScreenEventAction
