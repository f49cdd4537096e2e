package unnamed

class PushSubscriptionManager(
    private val scope: AppCoroutineScope,
    private val passengerApi: ApiService.PassengerApi,
    private val deviceToken: String?,
) : TextEventListener {

    private var unsubscribeJob: TaskJob = EmptyJob

    private var subscribeJob: TaskJob = EmptyJob

    override fun onTextEvent(
        value: String?,
        context: MultiCaseFunction?
    ) {
        // A null value means the user has logged out, so no request is sent and only a warning is
        // logged.
        if (value == null) {
            Logger.warn(
                "Warning: trying to unsubscribe from pushes after logging out. " +
                        "Investigation %s",
                "https://tracker.example/browse/PAA-1153"
            )
            return
        }

        // Unsubscribe and subscribe keep separate job slots, so each is tracked on its own.
        launchWithStrategy(
            scope = scope,
            context = context,
            startStrategy = JobHolder(::unsubscribeJob),
        ) {
            // Response errors go to optionalResponseErrorHandler instead of propagating. A null
            // deviceToken is passed through as is.
            context.catch(::optionalResponseErrorHandler) {
                passengerApi.unsubscribeFromPush(
                    token = value,
                    pushToken = deviceToken
                )
            }
        }
    }

    override fun subscribe(
        token: String,
        context: ActionHandler7?
    ) {
        launchWithStrategy(
            scope = scope,
            context = context,
            startStrategy = JobHolder(::subscribeJob),
        ) {
            context.catch(::optionalResponseErrorHandler) {
                passengerApi.subscribeForPush(
                    token = token,
                    pushToken = deviceToken
                )
            }
        }
    }
}
