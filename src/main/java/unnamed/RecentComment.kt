package unnamed

// Written from its callers: Action4.CommentDraft, CommentsAction2.RecentCommentsLoaded and
// RecentCommentsUpdater (which shows each one's id and comment).
/**
 * A comment the passenger used before.
 */
data class RecentComment(
    val id: String,
    val comment: String,
)
