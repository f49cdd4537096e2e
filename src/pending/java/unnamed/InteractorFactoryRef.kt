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
) : FunctionReference2(arity, ownerClass, name, signature, flags),
  FiveArgFunction<CoroutineScope, AuthApi, AuthApiV1, IAttestationInteractor, DeviceInfoProvider, SignInLauncher> {
  override fun invoke(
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
