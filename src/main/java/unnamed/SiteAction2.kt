package unnamed

/**
 * Implements both interfaces, so these actions reach handlers of either kind. They are also the History modal's
 * actions (SessionEvent2): HistoryReducer hands them to the open ride details (ActionReducer2).
 */
sealed interface SiteAction2 : SiteScreenAction, MarkerAction, SessionEvent2
