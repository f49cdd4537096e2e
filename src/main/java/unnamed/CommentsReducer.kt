package unnamed

// Written from its callers: ActionReducer7 (reduces Action4.CommentDraft with CommentsAction2).
object CommentsReducer : ActionReducer<CommentsAction2, Action4.CommentDraft> {
    /**
     * Text replaces the draft text; RecentCommentsLoaded replaces the recent list; RecentSelected
     * takes that comment's text and id; DeleteRecent drops the comment with that id from the list.
     */
    override fun reduce(action: CommentsAction2, state: Action4.CommentDraft): Action4.CommentDraft = when (action) {
        is CommentsAction2.Text -> state.copy(currentCommentText = action.text)
        is CommentsAction2.RecentCommentsLoaded -> state.copy(recentComments = action.recentComments)
        is CommentsAction2.RecentSelected -> state.copy(currentCommentText = action.comment, currentCommentId = action.commentId)
        is CommentsAction2.DeleteRecent -> state.copy(recentComments = state.recentComments.filterNot { it.id == action.id })
    }
}
