package unnamed

import com.ixratia.cryptoutils.RSA
import java.security.PrivateKey

/**
 * Written from its callers: ModuleLambda case 2's factories (AppScopeV1Mapper, AppScopePassengerKeyMapper,
 * PassengerRsaInvoker, PassengerRouteInvoker, PaymentServiceListInvoker), RsaKeyManagerFactory,
 * PublicKeyFetcher and ShareOrderKeyInteractor. No file of the first commit holds it.
 * The passenger's RSA key pair lives in the AndroidKeyStore under "RSA_KEY_<user id>" (the alias
 * PublicKeyFetcher reads the public half under); [errorListener] hears of keys that fail to load or
 * to be generated.
 */
class WheelyRSAKeyManager(val errorListener: Callback) {

    /** What PublicKeyFetcher reports a key failure to. */
    interface Callback {
        fun onLoadKeyError(error: RSA.LoadKeyError)
        fun onGenerationKeyError(error: RSA.GenerationKeyError)
        fun onError(error: Throwable)
    }

    /** The private half of the user's key pair (ShareOrderKeyInteractor decrypts order keys with it). */
    fun privateKey(userId: String): PrivateKey = RSA.getPrivateKey("RSA_KEY_$userId")
}

/** The factories' name for it. */
typealias RsaKeyManager = WheelyRSAKeyManager
