package unnamed

import kotlinx.coroutines.CoroutineScope

import java.io.Serializable

/**
 * i picks the body: 0 builds the code step's VerificationInteractor (VerificationModule's definition) from its
 * dependencies, 1 hands a store to AsParentFunction3; the last case, where p0 is a schema builder instead of a list,
 * waits in FunctionAdapter5.2.kt.
 */
class FunctionAdapter5(val capture: Serializable, val i: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (i) {
        0 -> {
            // Arguments arrive by position, so their order must match the constructor parameters
            // below or a cast throws.
            val args = p0 as List<*>
            val scope: CoroutineScope = args[0] as CoroutineScope
            val authApi = args[1] as AuthApi
            val authApiV1 = args[2] as AuthApiV1
            val passengerApi = args[3] as PassengerApi
            val tokenHolder = args[4] as AuthTokenHolder
            val smsService = args[5] as SmsConsentRequester
            val attestationInteractor = args[6] as IAttestationInteractor
            capture as VerificationModule
            VerificationInteractor(scope, authApi, authApiV1, passengerApi, tokenHolder, smsService, attestationInteractor)
        }
        1 -> {
            val args = p0 as List<*>
            val store: Store<*, *> = args[0] as Store<*, *>
            capture as AsParentFunction3
            capture.invoke(store)
        }
        // The last case waits in FunctionAdapter5.2.kt (kotlin-reflect's signature enhancement builder, private to that
        // library); nothing builds this class with another index.
        else -> throw IllegalArgumentException("FunctionAdapter5 case $i")
    }
}
