// Why it waits: the first commit's retrying body of the full feedback request; retryRequest and defaultHttpRetryCondition
// (RetryConditionFunction, pending) are in no file, and OrderInteractor (OrderActions) has no timeout or passengerApi (they
// are OrderActionsImpl's). The build's OrderActionsImpl.submitFeedback sends the same SendFeedbackBody once, without retries;
// Tips.toSendFeedbackTipsBody is now written (Tips.kt).
package unnamed

internal class SendFeedbackContinuation(
    private val interactor: OrderInteractor,
    private val orderId: String,
    private val feedbackRating: Int,
    private val comment: String,
    private val tips: List<String>,
    private val tipsInfo: Tips?,
) {

    @Suppress("MagicNumber")
    suspend fun run(): Any? {
        // Read once, so every attempt uses the same timeout.
        val timeout = interactor.timeout
        // The value 10 and the timeout go to retryRequest, and RetryConditionFunction decides
        // which errors are retried.
        return retryRequest(10, timeout, RetryConditionFunction) {
            interactor.passengerApi.sendOrderFeedback(
                orderId,
                SendFeedbackBody(
                    feedbackRating,
                    comment,
                    tips,
                    tipsInfo?.toSendFeedbackTipsBody(),
                )
            )
        }
    }
}
