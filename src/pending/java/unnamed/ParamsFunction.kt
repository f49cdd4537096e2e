package unnamed

import kotlinx.coroutines.CoroutineScope

class ParamsFunction(private val type: Int, private val state: Any?) : Function1<Any?, Any?> {

    /**
     * type picks the branch. 0 builds a SignInLauncher, 1 passes the first list item to state, and
     * any other value annotates the receiver.
     */
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> {
            // The list must hold these five values in exactly this order.
            val (scope, authApi, authApiV1, attestationInteractor, deviceInfoProvider) = p1 as List<*>
            (state as SignInLauncherFactory).javaClass
            SignInLauncher(
                scope as CoroutineScope,
                authApi as AuthApi,
                authApiV1 as AuthApiV1,
                attestationInteractor as IAttestationInteractor,
                deviceInfoProvider as DeviceInfoProvider
            )
        }

        1 -> {
            val store = (p1 as List<*>)[0]
            (state as ProxyFunction<ParentFactory, *>).invoke(store as ParentFactory)
        }

        else -> {
            val receiver = p1 as Nested.Scope
            receiver.annotate(state as String, *arrayOf(defaultQualifier))
            Unit
        }
    }
}
