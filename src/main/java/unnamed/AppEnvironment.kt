package unnamed

import android.content.Context
import com.ixratia.commons.architecture.countries.LastSelectedCountryStorage
import com.ixratia.coreandroid.IBuildFlavor
import kotlinx.coroutines.CoroutineScope

/** What the countries store's middleware loads the countries with. */
class AppEnvironment(
    val scope: CoroutineScope,
    val primary: Context,
    val countryStorage: LastSelectedCountryStorage,
    val buildFlavor: IBuildFlavor,
) {
    /** The catalog and the country chosen for this user, as the action that puts them in the store. */
    suspend fun loadCountries(): CountriesAction =
        LoadCountriesCoroutine(this).run().let { (countries, selected) -> CountriesAction.CountriesLoaded(countries, selected) }
}
