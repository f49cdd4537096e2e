/*
 * When invoked, calls the interactor's api getComment with the comment id as the path and drops
 * the result.
 */
package unnamed

class DeleteRecentCommentContinuation(
    private val interactor: PassengerSession2,
    private val commentId: String,
) : SuspendFunction {
    override suspend fun invoke() {
        interactor.api.getComment(path = commentId)
    }
}
