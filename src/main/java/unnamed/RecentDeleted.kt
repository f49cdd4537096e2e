package unnamed

// Written from its callers: CommentsAction2.DeleteRecent (a recent item is to be deleted).
/** Marks an action that deletes a recent item. */
interface RecentDeleted
