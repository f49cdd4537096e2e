/*
 * Constructor reference to the seven-argument PassengerDataSource constructor. The Function7 type
 * arguments give the parameter types in descriptor order: GooglePayService, CoroutineScope,
 * NetworkModule, AppPreferences, LocationProvider, ViewModelBinding, RsaKeyManager. invoke passes
 * its arguments through unchanged and builds a new instance on every call. The arity 7, the
 * descriptor and this order must change together.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope

object PaymentDependenciesFactory : FunctionReferenceImpl(
    7, PassengerDataSource::class.java, "<init>",
    "<init>(Lcom/ixratia/app/googlepay/IGooglePayService;Lkotlinx/coroutines/CoroutineScope;" +
        "Lcom/ixratia/app/data/remote/ApiComponent;Lcom/ixratia/app/util/Preferences;" +
        "Lcom/ixratia/commons/location/LocationClient;Lcom/ixratia/commons/architecture/" +
        "variations/IVariationsInteractor;Lcom/ixratia/cryptoutils/WheelyRSAKeyManager;)V", 0
), kotlin.jvm.functions.Function7<GooglePayService, CoroutineScope, NetworkModule, AppPreferences, LocationProvider, ViewModelBinding, RsaKeyManager, Any?> {
    override fun invoke(
        p0: GooglePayService,
        p1: CoroutineScope,
        p2: NetworkModule,
        p3: AppPreferences,
        p4: LocationProvider,
        p5: ViewModelBinding,
        p6: RsaKeyManager,
    ): PassengerDataSource = PassengerDataSource(p0, p1, p2, p3, p4, p5, p6)
}
