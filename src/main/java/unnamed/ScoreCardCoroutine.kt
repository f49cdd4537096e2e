/*
 * Suspending call that builds a card scoring request and sends it through the presenter's API. It
 * waits for the first device info emission. It takes the first eight and the last four digits of
 * the normalized card number, plus the month and year of expiry. It then calls scoreCard with a
 * one-minute read timeout.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.minutes

class ScoreCardCoroutine(
    private val interactor: ScoreCardPresenter,
    private val request: CardDetails,
    private val cardFlow: EncryptedData
) : suspend (CoroutineScope) -> ScoreCardResponse {

    override suspend fun invoke(scope: CoroutineScope): ScoreCardResponse {
        val deviceInfo = interactor.deviceInfoProvider.collectDeviceInfo(false).first()
        val bin = request.number.toNormalizedCardNumber().take(8)
        val lastDigits = request.number.toNormalizedCardNumber().takeLast(4)
        // Expects two numeric parts around a slash; "07 / 27" trims to 7 and 27. Non-numeric text
        // makes Integer.valueOf throw, and a single part fails the destructuring.
        val (expMonth, expYear) = request.expirationDate.split("/").map { o -> o.trim() }.map { o -> Integer.valueOf(o) }

        val body = ScoreCardBody(
            bin,
            lastDigits,
            expMonth,
            expYear,
            deviceInfo,
            cardFlow
        )

        val readTimeout = ReadTimeout(1.minutes)
        return interactor.api.scoreCard(body, readTimeout)
    }
}
