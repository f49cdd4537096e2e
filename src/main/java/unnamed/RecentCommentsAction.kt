// Written from its callers: CommentViewHolder (dispatches Load on each resume when its comment config has a pickup
// reader, and keys its CommentsMiddleware by this type), CommentsMiddleware (loads on Load, deletes on
// CommentsAction2.DeleteRecent, which is one too).
package unnamed

/** The actions of the comment input's recent comments, which CommentsMiddleware handles. */
sealed interface RecentCommentsAction : Action2 {

    /** Loads the recent comments for the pickup of the draft's comment config. */
    data object Load : RecentCommentsAction
}
