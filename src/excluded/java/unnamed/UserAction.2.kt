package unnamed

/**
 * Declares no members of its own; it only extends ActionMarker.
 */
public interface UserAction : ActionMarker
