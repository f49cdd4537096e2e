/*
 * Picks the country to preselect and returns it paired with the full catalog. The stored
 * last-selected country wins if there is one. Otherwise it takes the SIM country if the catalog
 * has it, then a country built from the device's first locale if the catalog contains it, and
 * finally the catalog's first entry. A country picked this way is saved as the last selection.
 */
package unnamed

import android.os.Build
import androidx.core.os.ConfigurationCompat

class LoadCountriesCoroutine(private val loader: AppEnvironment) {

    suspend fun run(): Pair<List<Country2>, Country2> {
        val storedCountry = loader.countryStorage.lastSelectedCountry
        val country = storedCountry ?: run {
            val environment = loader
            val availableCountries = CountryCatalog.ALL
            if ("robolectric" != Build.FINGERPRINT) {
                // Fails when the flavor configuration is missing outside Robolectric runs
                environment.buildFlavor as FlavorConfig
            }
            val context = environment.primary
            val localePhoneCountry = PhoneNumbers.getSimCountry(context)
                ?.takeIf { availableCountries.contains(it) }

            (localePhoneCountry ?: context.resources.configuration.let { config ->
                val locale = ConfigurationCompat.getLocales(config)[0]!!
                // A locale country code that isn't two characters long skips the phone-code lookup
                // and gets 0.
                val countryCode: Short = if (locale.country.length != 2) {
                    0
                } else {
                    PhoneNumbers.getPhoneUtil().getCountryCodeForRegion(locale.country).toShort()
                }
                val localeCountry = Country2(
                    code = locale.country,
                    phone_code = countryCode,
                    name = locale.displayCountry
                )

                localeCountry.takeIf { availableCountries.contains(it) } ?: availableCountries.first()
            }).also {
                // Saving the choice here means the next run returns it straight from storage.
                environment.countryStorage.lastSelectedCountry = it
            }
        }

        return CountryCatalog.ALL to country
    }
}
