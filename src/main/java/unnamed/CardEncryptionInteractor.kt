package unnamed

import com.ixratia.app.card.CrypterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.coroutines.coroutineContext

// Written from its callers: CrypterServiceConstructorRef (which the first commit has build an EncryptionInteractor of
// a scope, the passenger API and a crypter factory; the build's EncryptionInteractor is the interface the form's
// processor reads) and AddCardActionProcessor (scope, requestState, encrypt). GUESS: the encrypted text is the card's
// number, expiry and CVV as JSON.

/** Encrypts an entered card for the server's card key, fetched for each card. */
class CardEncryptionInteractor(
    override val scope: CoroutineScope,
    private val api: PassengerV1Api,
    private val factory: CrypterFactory,
) : EncryptionInteractor {

    /** The running encryption's job; a finished one before any. */
    override var requestState: Job = Job().apply { complete() }
        private set

    override suspend fun encrypt(card: CardDetails): EncryptedData {
        requestState = coroutineContext.job
        val key = api.fetchCardEncryptionKey().data
        val plain = buildJsonObject {
            put("number", card.number.toNormalizedCardNumber())
            put("expiry", card.expirationDate)
            put("cvv", card.cvv)
        }.toString()
        return EncryptedData(key.id, factory.encrypt(key.publicKey, plain.toByteArray()))
    }
}
