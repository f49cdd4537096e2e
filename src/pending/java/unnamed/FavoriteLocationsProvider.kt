package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope

internal object FavoriteLocationsProvider : FunctionReferenceImpl(
    5,
    AppModule::class.java,
    "provideFavoriteLocationsInteractor",
    "provideFavoriteLocationsInteractor(Lkotlinx/coroutines/CoroutineScope;Lcom/ixratia/app/data/remote/PassengerV1Api;Lcom/ixratia/app/data/remote/PassengerApi;Lcom/ixratia/app/data/remote/PassengerV2Api;Lcom/ixratia/cryptoutils/WheelyRSAKeyManager;)Lcom/ixratia/app/architecture/user/IFavoriteLocationsInteractor;",
    1
),
    kotlin.jvm.functions.Function5<CoroutineScope, PassengerV1Api, PassengerApi, PassengerV2Api, WheelyRSAKeyManager, IFavoriteLocationsInteractor> {

    /**
     * Forwards all five dependencies, in declared order, to provideFavoriteLocationsInteractor.
     * The RSA key manager is the only input that is neither a scope nor an API.
     */
    override fun invoke(
        p0: CoroutineScope,
        p1: PassengerV1Api,
        p2: PassengerApi,
        p3: PassengerV2Api,
        p4: WheelyRSAKeyManager
    ): IFavoriteLocationsInteractor {
        return provideFavoriteLocationsInteractor(p0, p1, p2, p3, p4)
    }

}
