package unnamed

// The active ride's reference change (OrderActionsImpl.changeReference runs it). Joined: the interactor is OrderActionsImpl
// (passengerApi is on the impl only, as for its twin OrderCommentChangeCoroutine); the order id goes as OrderId.
class ChangeReferenceCoroutine(
  val interactor: OrderActionsImpl,
  val orderId: String, val reference: String
) {
  /**
   * Suspends until the update returns. Only reference is set on the patch body.
   */
  suspend operator fun invoke() = interactor.passengerApi.updateOrder(
    OrderId(orderId),
    PatchOrderBody(reference = reference)
  )
}
