/*
 * Supplies the favorite-locations interactor. A five-argument function reference forwards its
 * inputs to provideFavoriteLocationsInteractor, which reads the enc_fav_loc feature toggle on
 * every call and builds either the encrypted or the plain repository. Because the two branches use
 * different subsets of the inputs, all five must be supplied even though only three or four are
 * consumed. Flipping the toggle changes what later calls build, but interactors already built stay
 * as they are.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope

object FavoriteLocationsProvider : FunctionReferenceImpl(
    5,
    AppModule::class.java,
    "provideFavoriteLocationsInteractor",
    "provideFavoriteLocationsInteractor(Lkotlinx/coroutines/CoroutineScope;Lcom/ixratia/app/data/remote/PassengerV1Api;Lcom/ixratia/app/data/remote/PassengerApi;Lcom/ixratia/app/data/remote/PassengerV2Api;Lcom/ixratia/cryptoutils/WheelyRSAKeyManager;)Lcom/ixratia/app/architecture/user/IFavoriteLocationsInteractor;",
    1
),
    kotlin.jvm.functions.Function5<CoroutineScope, PassengerV1Api, PassengerApi, PassengerV2Api, WheelyRSAKeyManager, Any?> {

    override fun invoke(
        p0: CoroutineScope,
        p1: PassengerV1Api,
        p2: PassengerApi,
        p3: PassengerV2Api,
        p4: WheelyRSAKeyManager
    ): IFavoriteLocationsInteractor {
        // Arguments are forwarded unchanged and in order. The declared return type narrows
        // Function5's Any? result to IFavoriteLocationsInteractor.
        return provideFavoriteLocationsInteractor(p0, p1, p2, p3, p4)
    }

}

/**
 * Written from its callers (FavoriteLocationsProvider; the choice stood inline in
 * PassengerRouteInvoker): the "enc_fav_loc" toggle selects the encrypted implementation.
 */
fun provideFavoriteLocationsInteractor(
    scope: CoroutineScope,
    passengerV1Api: PassengerV1Api,
    passengerApi: PassengerApi,
    passengerV2Api: PassengerV2Api,
    keyManager: WheelyRSAKeyManager,
): IFavoriteLocationsInteractor =
    if (FeatureToggles.get("enc_fav_loc").isEnabled) {
        // Encrypted branch: passengerApi is not passed, while passengerV2Api and keyManager are.
        EncryptedFavoriteLocationsRepository(scope, passengerV1Api, passengerV2Api, keyManager)
    } else {
        // Plain branch: passengerV2Api and keyManager are ignored.
        FavoriteLocationsRepository(scope, passengerV1Api, passengerApi)
    }
