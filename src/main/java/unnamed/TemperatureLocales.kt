// Written from its caller, TemperatureUnitReducer.getTemperatureUnit, which inlines androidx.core's
// LocalePreferences.getTemperatureUnit: the API 33 lookup is that library call, and the countries are the
// library's list of countries that give the weather in Fahrenheit (sorted, as binarySearch needs).
package unnamed

import androidx.core.text.util.LocalePreferences
import java.util.Locale

object TemperatureLocales {
    @JvmField
    val FAHRENHEIT_COUNTRIES = arrayOf("BS", "BZ", "KY", "PR", "PW", "US")

    object Api33 {
        fun getTemperatureUnit(locale: Locale): String = LocalePreferences.getTemperatureUnit(locale)
    }
}
