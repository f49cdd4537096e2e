package unnamed

import java.io.Serializable
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-in's definitions: the code step's VerificationInteractor (FunctionAdapter5 case 0) and the resend's
 * TokenCallback (SignInLauncher, through ParamsFunction case 0), each made anew on every lookup. The first commit holds
 * them as FunctionDispatcher case 6 (a class of seventeen unrelated transforms, pending), whose keys are named
 * BoundService and BoundInteractor there and whose Router is IAttestationInteractor (InteractorFactoryRef's
 * signature); they stand here on their own, as OnboardingModule does. App's definitions (defineUnregistered) add it.
 */
object VerificationModule : (Module) -> Unit, Serializable {
    private fun readResolve(): Any = VerificationModule

    override fun invoke(module: Module) {
        module.put(
            keyOf<VerificationInteractor>(),
            // Dependency order: scope, auth API, session API, API service, token holder, SMS consent, attestation.
            listOf(
                keyOf<CoroutineScope>(), keyOf<AuthApi>(), keyOf<SessionApi>(), keyOf<ApiService2>(), keyOf<AuthTokenHolder>(),
                keyOf<SmsConsentRequester>(), keyOf<IAttestationInteractor>(),
            ),
            FunctionAdapter5(this, 0),
        )
        module.put(
            keyOf<TokenCallback>(),
            // Interactor dependency order: scope, auth API, session API, attestation, device info.
            listOf(keyOf<CoroutineScope>(), keyOf<AuthApi>(), keyOf<SessionApi>(), keyOf<IAttestationInteractor>(), keyOf<DeviceInfoProvider>()),
            ParamsFunction(0, InteractorFactoryRef.INSTANCE),
        )
    }

    private fun Module.put(key: Key, dependencies: List<Key>, provider: (List<Any?>) -> Any?) {
        // If a module hook is installed, it sees each key before that key's entry is put.
        SerializableTypeRegistry.cachedModule?.invoke(key)
        definitions[key] = Definition(null, dependencies, provider)
    }
}
