package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.minutes

class ScoreCardCoroutine(
    private val interactor: ScoreCardInteractor,
    private val request: CardDetails,
    private val cardFlow: CardFlow
) : suspend (CoroutineScope) -> ScoreCardResponse {

    override suspend fun invoke(scope: CoroutineScope): ScoreCardResponse {
        val deviceInfo = FlowValues.awaitFirst(interactor.deviceInfoProvider.deviceInfo(false))
        // Only the first 8 and last 4 digits of the normalized number go into the body.
        val bin = TextSlices.takeFirst(8, ShapeBase.normalize(request.cardNumber))
        val lastDigits = TextSlices.takeLast(4, ShapeBase.normalize(request.cardNumber))
        // Parts are split on "/" and trimmed; a non-numeric part throws NumberFormatException, and
        // fewer than two parts throws on destructuring.
        val (expMonth, expYear) = request.expiry.split("/").map { o -> o.trim() }.map { o -> Integer.valueOf(o) }

        val body = ScoreCardBody(
            bin,
            lastDigits,
            expMonth,
            expYear,
            deviceInfo,
            cardFlow
        )

        // This call gets a one-minute read timeout.
        val readTimeout = ReadTimeout(1.minutes)
        return interactor.api.scoreCard(body, readTimeout)
    }
}
