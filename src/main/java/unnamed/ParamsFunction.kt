package unnamed

import kotlinx.coroutines.CoroutineScope

class ParamsFunction(private val type: Int, private val state: Any?) : Function1<Any?, Any?> {

    /**
     * type picks the branch. 0 builds a SignInLauncher (VerificationModule's TokenCallback); 1 (the first list item
     * passed to state) and any other value (annotating the receiver) wait in ParamsFunction.2.kt.
     */
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> {
            // The list must hold these five values in exactly this order.
            val (scope, authApi, authApiV1, attestationInteractor, deviceInfoProvider) = p1 as List<*>
            (state as InteractorFactoryRef).javaClass
            SignInLauncher(
                scope as CoroutineScope,
                authApi as AuthApi,
                authApiV1 as AuthApiV1,
                attestationInteractor as IAttestationInteractor,
                deviceInfoProvider as DeviceInfoProvider
            )
        }

        // Case 1 and the last case wait in ParamsFunction.2.kt (ProxyFunction, Nested.Scope and defaultQualifier are in no
        // file); nothing builds this class with another type.
        else -> throw IllegalArgumentException("ParamsFunction case $type")
    }
}
