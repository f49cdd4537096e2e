package unnamed

class ChangeReferenceCoroutine(
  val interactor: OrderInteractor,
  val orderId: String, val reference: String
) {
  /**
   * Suspends until the update returns. Only reference is set on the patch body.
   */
  suspend operator fun invoke() = interactor.passengerApi.updateOrder(
    orderId,
    PatchOrderBody(reference = reference)
  )
}
