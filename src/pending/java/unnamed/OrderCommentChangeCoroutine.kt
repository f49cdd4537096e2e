package unnamed

/**
 * Request for OrderCommentChange.
 */
class OrderCommentChangeCoroutine(
    private val interactor: OrderActionsImpl,
    private val orderId: String,
    private val comment: String?,
    private val commentText: String?
) {
    suspend fun changeComment(): OrderBody {
        // comment is sent as markedDestination and commentText as writtenComment; either may be
        // null.
        val patchOrderBody = PatchOrderBody(
            markedDestination = this@OrderCommentChangeCoroutine.comment,
            writtenComment = this@OrderCommentChangeCoroutine.commentText
        )
        return interactor.passengerApi.updateOrder(
            orderId = orderId,
            patchOrderBody = patchOrderBody
        )
    }
}
