/*
 * Rebuilds the holder's recent-comment rows from a list of recent comments, working through the
 * function reference's receiver, which must be a CommentViewHolder. Each comment becomes a view
 * model whose click action selects that comment. Rows are matched to the existing swipe views by
 * index. Views that are left over are removed from the container.
 */
package unnamed

import com.ixratia.app.design.SwipeContainerView
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RecentCommentsUpdater(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<List<RecentComment>, Any?> {

    override fun invoke(p1: List<RecentComment>): Unit = with(this.receiver as CommentViewHolder) {
        val recentComments = p1.map {
            RecentCommentViewModel(it.id, it.comment, CommentsAction2.RecentSelected(it.comment, it.id))
        }
        // Existing views are reused by position, missing ones are created
        val recentViews = recentComments.mapIndexed { index, comment ->
            val isRecentAdded = (index in recentCommentViews.indices)
            val recentView = if (isRecentAdded) {
                recentCommentViews[index]
            } else {
                // New rows are appended after the container's existing children, so row order
                // follows list order.
                val view = SwipeContainerView(context, null, R.attr.swipeableRecentComment)
                scrollContainer.addView(view)
                view
            }
            val swipeableCell = recentView.getSwipeableView<Cell>()
            swipeableCell.title = comment.text
            val onClickAction = comment.onClickAction
            // Both listeners are set again on reused views as well, so a row never keeps the
            // previous comment's actions.
            swipeableCell.setOnClickListener { dispatch(onClickAction) }
            recentView.onSwipedAction = { dispatch(CommentsAction2.DeleteRecent(comment.id)) }
            recentView
        }
        (recentCommentViews - recentViews).forEach { scrollContainer.removeView(it) }
        // An empty list hides the header here, and no rows remain.
        setRecentCommentsVisible(p1.isNotEmpty())
        // For example, three old rows and two comments reuse rows 0 and 1, remove the third row
        // from the container, and keep two views.
        recentCommentViews = recentViews
    }
}
