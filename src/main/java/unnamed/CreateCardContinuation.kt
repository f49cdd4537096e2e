/*
 * Takes one device-info value, sends it with request, session and cards to createCard under a
 * one-minute read timeout, and pairs the cards with the response.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CreateCardContinuation(
    private val interactor: CardCreator,
    private val request: EncryptedData,
    private val sessionId: String,
    private val cards: List<TokenizedCard>,
    ) {

    suspend fun invokeSuspend(): CreateCardWrappedResponse {
        // first() suspends for the flow's first value and throws NoSuchElementException if it
        // completes without one.
        val deviceInfo = interactor.deviceInfoProvider.collectDeviceInfo(false).first()
        val x = interactor.api.createCard(
            CreateCardBody(request,
                sessionId,
                cards,
                deviceInfo),
            ReadTimeout(1.toDuration(DurationUnit.MINUTES))
        )
        return CreateCardWrappedResponse(cards, x)
    }
}
