// Written from its callers: no file of the first commit holds it. One type under three names: PushMessageHandler and
// PushTokenHandler take a ConfirmDeliveryInteractor, the push delegates' factories (ConfirmDeliveryInteractorAdapter,
// ConfirmDeliveryFactory, HostConfigFunction, V2RayConfirmFactory) an IConfirmDeliveryInteractor, and DeliveryConfirmer,
// the one implementation, a DeliveryConfirmation; the callers here use this name and DeliveryConfirmer's confirmDelivery.
package unnamed

/** Tells the server that a push message carrying a delivery token reached the device. */
interface ConfirmDeliveryInteractor {
    fun confirmDelivery(confirmationId: String, callback: (kotlin.Result<Unit>) -> Unit)
}
