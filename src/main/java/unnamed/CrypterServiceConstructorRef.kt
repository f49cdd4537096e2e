/*
 * Function object typed to return EncryptionInteractor that always builds a
 * CardEncryptionInteractor from the given scope, API and CrypterFactory, in that order.
 */
package unnamed

import com.ixratia.app.card.CrypterFactory
import unnamed.PassengerV1Api
import kotlinx.coroutines.CoroutineScope

/**
 * A constructor of [EncryptionInteractor].
 */
public object CrypterServiceConstructorRef : Function3<CoroutineScope, PassengerV1Api, CrypterFactory, EncryptionInteractor> {
    override fun invoke(
        scope: CoroutineScope,
        api: PassengerV1Api,
        factory: CrypterFactory
    ): EncryptionInteractor = CardEncryptionInteractor(
        scope,
        api,
        factory
    )
}
