package unnamed

class DeliveryConfirmer(val scope: AppCoroutineScope, val passengerApi: ApiService2) : DeliveryConfirmation {
    /**
     * Wraps the confirmation id in ConfirmDeliveryBody; launchWithStrategy receives both this
     * request and callback.
     */
    override fun confirmDelivery(confirmationId: String, callback: (Result<Unit>) -> Unit) {
        MiscUtils2.launchWithStrategy(
            scope = scope,
            callback = callback,
            request = { passengerApi.confirmNotificationDelivery(ConfirmDeliveryBody(confirmationId)) }
        )
    }
}
