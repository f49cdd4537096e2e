package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The locale the app formats and shows text in. */
object LocaleUtils {

    /** The app's current locale: the default locale, which follows the system's. */
    fun locale(): Locale = Locale.getDefault()

    fun current(): Locale = locale()

    fun currentLocale(): Locale = locale()

    fun getLocale(configuration: Configuration): Locale = configuration.locales[0]

    fun getLocale(context: Context): Locale = getLocale(context.resources.configuration)

    fun isNotRussianLocale(): Boolean = locale().language != Locale("ru").language
}
