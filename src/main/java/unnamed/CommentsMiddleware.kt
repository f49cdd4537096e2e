/*
 * Middleware that reacts to two comment actions and starts repository work on the repository's
 * coroutine scope. For Load it fetches recent comments for the pickup location, turns each item
 * into a RecentComment with its id and text, and dispatches RecentCommentsLoaded. For DeleteRecent
 * it sends a request for the id. Both log failures and do not dispatch them.
 */
package unnamed

import kotlinx.coroutines.launch

internal class CommentsMiddleware(private val repository: PassengerSession) : ActionGuard() {

    override fun isRelevant(action: Action, state: AppState): Boolean {
        when (action) {
            RecentCommentsAction.Load -> {
                with(state) {
                    // If there is no draft or no comment context, nothing is fetched, but the
                    // action still counts as relevant.
                    val commentContext = getCommentDraft(this)?.commentContext ?: return true

                    // A missing reducer, or one that returns null, also ends the action early
                    // without starting a request.
                    val location = commentContext.reducer?.invoke(this) ?: return true

                    // fetchComments: the recent comments for the pickup reach the draft; a failure is only logged.
                    repository.scope.launchWithStrategy(
                        { result: kotlin.Result<List<CommentsItem>> ->
                            result.onSuccess { items ->
                                dispatch(CommentsAction2.RecentCommentsLoaded(items.map { RecentComment(it.id, it.comment) }))
                            }.onFailure { Logger.error(it) }
                        },
                        JobSlot(repository::job),
                    ) {
                        repository.passengerApi.getComments(location)
                    }
                }
                // Load always reports true, whether or not a fetch was started.
                return true
            }
            is CommentsAction2.DeleteRecent -> {
                val id = action.id
                // DeleteRecentCommentContinuation: the comment's DELETE request; a failure is only logged.
                repository.scope.launch {
                    runCatching { repository.passengerApi.getComment(id) }.onFailure { Logger.error(it) }
                }
            }
            else -> {
            }
        }
        // DeleteRecent and every other action end here and report false.
        return false
    }

    override fun toString() = "CommentsMiddleware"
}
