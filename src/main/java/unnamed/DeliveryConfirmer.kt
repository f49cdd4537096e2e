package unnamed

class DeliveryConfirmer(val scope: AppCoroutineScope, val passengerApi: ApiService2) : ConfirmDeliveryInteractor {
    /**
     * Wraps the confirmation id in ConfirmDeliveryBody; the request runs in the scope and its result reaches
     * callback (launchReporting: the first commit's launchWithStrategy call names no job slot).
     */
    override fun confirmDelivery(confirmationId: String, callback: (kotlin.Result<Unit>) -> Unit) {
        scope.launchReporting(callback) { passengerApi.confirmNotificationDelivery(ConfirmDeliveryBody(confirmationId)) }
    }
}
