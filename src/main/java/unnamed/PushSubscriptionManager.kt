package unnamed

import kotlinx.coroutines.Job

/**
 * The third argument is the device id (the module's factory passes DeviceId). Neither call has a
 * caller left in any file: onTextEvent (the unsubscribe) takes the access token, subscribe the push
 * token.
 */
class PushSubscriptionManager(
    private val scope: AppCoroutineScope,
    internal val passengerApi: PassengerApi,
    internal val deviceToken: DeviceId,
) {

    private var unsubscribeJob: Job = EmptyJob

    private var subscribeJob: Job = EmptyJob

    fun onTextEvent(
        value: String?,
        context: ((kotlin.Result<Unit>) -> Unit)?
    ) {
        // A null value means the user has logged out, so no request is sent and only a warning is
        // logged.
        if (value == null) {
            Logger.warn(
                ("Warning: trying to unsubscribe from pushes after logging out. " +
                        "Investigation %s").format(
                "https://tracker.example/browse/PAA-1153")
            )
            return
        }

        // Unsubscribe and subscribe keep separate job slots, so each is tracked on its own.
        scope.launchWithStrategy(
            context,
            JobSlot(::unsubscribeJob),
        ) {
            // Response errors go to optionalResponseErrorHandler instead of propagating.
            catching(::optionalResponseErrorHandler) {
                PushUnsubscribeCoroutine(this@PushSubscriptionManager, value).unsubscribe()
            }
        }
    }

    fun subscribe(
        token: String,
        context: ((kotlin.Result<Unit>) -> Unit)?
    ) {
        scope.launchWithStrategy(
            context,
            JobSlot(::subscribeJob),
        ) {
            catching(::optionalResponseErrorHandler) {
                passengerApi.subscribeNotifications(
                    SubscribeBody(push_token = token, device_id = deviceToken.value)
                )
            }
        }
    }

    // Written from the calls above: the block's failure goes to the handler instead of to the
    // callback, which so always hears of success.
    private inline fun catching(handler: (Throwable) -> Unit, block: () -> Unit) {
        try {
            block()
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            handler(e)
        }
    }

    // Written from its name and the comment above: a failed (un)subscription is optional, so it is
    // only logged.
    private fun optionalResponseErrorHandler(error: Throwable) {
        Logger.log(error)
    }
}
