/*
 * Constructor reference that wraps a countries ReduxStore, such as the one StoreFactory builds, in
 * a new CountriesStoreHolder on every call.
 */
package unnamed

import com.ixratia.commons.architecture.countries.CountriesState

object StoreServiceFactory : FunctionReferenceBase(
    1, CountriesStoreHolder::class.java,
    "<init>", "<init>(Lcom/ixratia/core/redux/Store;)V", 0
), Function1<ReduxStore<CountriesState, CountriesAction>, CountriesStoreHolder> {
    override fun invoke(p1: ReduxStore<CountriesState, CountriesAction>) =
        CountriesStoreHolder(p1)
}
