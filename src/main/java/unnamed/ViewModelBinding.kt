package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * What PaymentStatusReducer (App makes it over the registry's instance) calls: it registers a
 * listener for a variation key, then dispose launches the key's flow into that listener.
 * VariationsInteractor implements it.
 */
interface ViewModelBinding {
    fun collect(key: VariationKey, listener: (FetchVariationsResult) -> Unit)

    fun makeFlow(key: VariationKey): Flow<FetchVariationsResult>

    fun dispose(key: VariationKey)
}
