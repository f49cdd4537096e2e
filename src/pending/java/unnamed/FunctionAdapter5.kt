package unnamed

import kotlinx.coroutines.CoroutineScope

import java.io.Serializable

/**
 * i picks the body; any value other than 0 or 1 takes the last branch, where p0 is a schema
 * builder instead of a list.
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
            val tokenHolder = args[4] as AuthenticationTokenHolder
            val smsService = args[5] as SmsService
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
        else -> {
            val function = p0 as SchemaDsl.Builder.FunctionBuilder
            val name: String = capture as String
            function.argument(name, arrayOf(AnnotationConstants.DEFAULT))
            Unit
        }
    }
}
