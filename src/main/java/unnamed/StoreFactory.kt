/*
 * Builds a countries ReduxStore from a Context, a LastSelectedCountryStorage and an IBuildFlavor,
 * acting as a bound reference to EmptyInstanceHolder.get. invoke first creates the store with an
 * empty CountriesState, StoreReducer and CountriesAction as its action type. Before the store is
 * returned, it attaches a CountrySelectionReducer middleware and registers it under
 * CountriesAction.
 */
package unnamed

import android.content.Context
import com.ixratia.commons.architecture.countries.CountriesState
import com.ixratia.commons.architecture.countries.LastSelectedCountryStorage
import com.ixratia.coreandroid.IBuildFlavor

class StoreFactory(holder: EmptyInstanceHolder) : FunctionReferenceBase(
    3, holder, EmptyInstanceHolder::class.java, "get",
    "get(Landroid/content/Context;Lcom/ixratia/commons/architecture/countries/LastSelectedCountryStorage;" +
        "Lcom/ixratia/coreandroid/IBuildFlavor;)Lcom/ixratia/core/redux/Store;", 0
), Function3<Context, LastSelectedCountryStorage, IBuildFlavor, ReduxStore<CountriesState, CountriesAction>> {
    override fun invoke(
        p1: Context,
        p2: LastSelectedCountryStorage,
        p3: IBuildFlavor
    ): ReduxStore<CountriesState, CountriesAction> = ReduxStore(
        CountriesState(),
        StoreReducer,
        CountriesAction::class,
        null
    ).apply {
        // The middleware's environment gets a fresh scope from createScope() plus all three
        // arguments passed to invoke.
        val middleware = CountrySelectionReducer(AppEnvironment(createScope(), p1, p2, p3))
        middleware.attach(this)
        middlewares.add(MiddlewareEntry(CountriesAction::class, middleware))
        // The store starts loading the countries as it is built (onStart, not start(): start() marks the component detached).
        middleware.onStart()
    }
}
