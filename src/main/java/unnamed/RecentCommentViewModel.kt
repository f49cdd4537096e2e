/*
 * Holds a recent comment's id and text together with its RecentSelected click action.
 */
package unnamed

internal data class RecentCommentViewModel(
    val id: String,
    val text: String,
    val onClickAction: CommentsAction2.RecentSelected
)
