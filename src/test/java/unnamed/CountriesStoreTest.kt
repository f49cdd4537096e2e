package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "en-rGB")
class CountriesStoreTest {
    private val context: android.content.Context = RuntimeEnvironment.getApplication()

    @Test
    fun pickedCountryIsSelectedAndKeptForTheNextStart() {
        val store = StoreFactory(EmptyInstanceHolder)(context, AppPreferences(context), FlavorConfig)
        val france = Country2("FR", 33, "France")
        store.onReceive(CountriesAction.SelectCountry(france))
        assertEquals(france, store.state.selected)
        assertEquals(france, AppPreferences(context).lastSelectedCountry)
    }

    @Test
    fun withoutAStoredCountryTheLocaleCountryIsChosenAndStored() = runBlocking {
        PhoneNumbers.initPhoneUtil()
        val preferences = AppPreferences(context)
        val environment = AppEnvironment(createScope(), context, preferences, FlavorConfig)
        val (countries, chosen) = LoadCountriesCoroutine(environment).run()
        assertEquals("GB", chosen.code)
        assertEquals(44.toShort(), chosen.phone_code)
        assertEquals(chosen, preferences.lastSelectedCountry)
        assertTrue(countries.contains(chosen))
        // a stored country wins over the locale on the next start
        val france = Country2("FR", 33, "France")
        preferences.lastSelectedCountry = france
        assertEquals(france, LoadCountriesCoroutine(environment).run().second)
    }
}
