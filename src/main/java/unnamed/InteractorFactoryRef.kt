package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Reference to the SignInLauncher constructor; invoke passes the five arguments through in the
 * same order.
 */
class InteractorFactoryRef(
  arity: Int,
  ownerClass: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, ownerClass, name, signature, flags) {
  // The reference's base is Kotlin's own (a KFunction of Any?), so invoke is its own method, not Function5's.
  operator fun invoke(
    scope: CoroutineScope,
    authApi: AuthApi,
    authApiV1: AuthApiV1,
    attestationInteractor: IAttestationInteractor,
    deviceInfoProvider: DeviceInfoProvider
  ): SignInLauncher {
    return SignInLauncher(
      scope,
      authApi,
      authApiV1,
      attestationInteractor,
      deviceInfoProvider,
    )
  }

  companion object {
    // Constructor reference to SignInLauncher
    @JvmField
    val INSTANCE = InteractorFactoryRef(
      5,
      SignInLauncher::class.java,
      "<init>",
      "<init>(Lkotlinx/coroutines/CoroutineScope;Lcom/ixratia/app/data/remote/AuthApi;Lcom/ixratia/commons/auth/AuthApiV1;Lcom/ixratia/commons/attestation/IAttestationInteractor;Lcom/ixratia/app/antifraud/DeviceInfoProvider;)V",
      0,
    )
  }
}
