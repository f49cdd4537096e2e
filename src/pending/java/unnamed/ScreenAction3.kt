package unnamed

/**
 * Marker with no members; it only narrows ScreenEvent for type checks.
 */
public interface ScreenAction3 : ScreenEvent
