package unnamed

/**
 * Request for OrderCommentChange.
 */
class OrderCommentChangeCoroutine(
    private val interactor: OrderActionsImpl,
    private val orderId: String,
    private val text: String?,
    private val typeId: String?
) {
    suspend fun changeComment(): OrderResponse {
        // The text goes as the comment and typeId as its comment_id; either may be null.
        val patchOrderBody = PatchOrderBody(
            comment = this@OrderCommentChangeCoroutine.text,
            comment_id = this@OrderCommentChangeCoroutine.typeId
        )
        return interactor.passengerApi.updateOrder(
            id = OrderId(orderId),
            patchOrderBody = patchOrderBody
        )
    }
}
