package unnamed

import kotlinx.coroutines.CoroutineScope

class ParamsFunction(private val type: Int, private val state: Any?) : Function1<Any?, Any?> {

    /**
     * type picks the branch. 0 builds a SignInLauncher (VerificationModule's TokenCallback), 1 passes the first list
     * item to state; any other value (annotating the receiver) waits in ParamsFunction.2.kt.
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

        // ProxyFunction (pending, not generic) is a Function1: the call goes through that interface.
        1 -> {
            val store = (p1 as List<*>)[0]
            (state as Function1<ParentFactory, *>).invoke(store as ParentFactory)
        }

        // The last case waits in ParamsFunction.2.kt (kotlin-reflect's signature enhancement builder, private to that
        // library); nothing builds this class with another type.
        else -> throw IllegalArgumentException("ParamsFunction case $type")
    }
}
