package unnamed

// Written from its callers: CommentsAction2.RecentSelected (a recent item was picked).
/** Marks an action that picks an item from a list. */
interface SelectedAction
