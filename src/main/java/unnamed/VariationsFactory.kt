/*
 * Provides a four-argument function that assembles a VariationsInteractor: the Context feeds a
 * VariationsStorage, the PassengerV1Api and DeviceInfoProvider feed a VariationsFetcher, and the
 * scope goes to the interactor directly.
 */
package unnamed

import android.content.Context

class VariationsFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int)
    : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags),
    kotlin.jvm.functions.Function4<AppCoroutineScope, Context, DeviceInfoProvider, PassengerV1Api, Any?> {

    /**
     * The parameters arrive as scope, Context, device info and API, but the fetcher takes the API
     * before the device info.
     */
    override fun invoke(
        scope: AppCoroutineScope,
        ctx: Context,
        deviceInfo: DeviceInfoProvider,
        api: PassengerV1Api
    ): VariationsInteractor {
        // Each call builds a new storage and fetcher.
        return VariationsInteractor(scope, VariationsStorage(ctx), VariationsFetcher(api, deviceInfo))
    }

    companion object {

        /**
         * Unlike the constructor references in the other files, this instance names a method of
         * AppModule and passes flags 1; arity 4 matches invoke.
         */
        val INSTANCE = VariationsFactory(
            4,
            AppModule::class.java,
            "provideVariationsInteractor",
            "provideVariationsInteractor(Lcom/ixratia/app/AppCoroutineScope;Landroid/content/Context;Lcom/ixratia/app/antifraud/DeviceInfoProvider;Lcom/ixratia/app/data/remote/PassengerV1Api;)Lcom/ixratia/commons/architecture/variations/IVariationsInteractor;",
            1
        )
    }
}
