package unnamed

/**
 * Implements both interfaces, so these actions reach handlers of either kind.
 */
sealed interface SiteAction2 : SiteScreenAction, MarkerAction
