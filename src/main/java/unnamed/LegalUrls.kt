@file:JvmName("LegalUrls")

package unnamed

import android.content.Context
import com.ixratia.wheely.R
import java.util.Locale
import com.ixratia.app.EnvironmentProvider
import kotlin.reflect.typeOf
import okhttp3.HttpUrl.Companion.toHttpUrl

fun hostRouter(): HostRouter {
    val container = SerializableTypeRegistry.component
    val kClass = HostRouter::class
    // Classes registered as generic are looked up by their full type, the rest by class.
    val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kClass)) {
        DependencyKey.ByType(typeOf<HostRouter>())
    } else {
        DependencyKey.ByClass(kClass)
    }
    // The cast throws ClassCastException if the container is not a ContainerImpl. The result cast
    // is unchecked, so a wrong registration fails here.
    return (container as Component).provider(key).get() as HostRouter
}

fun appConfigHandler(): AppConfigHandler {
    val container = SerializableTypeRegistry.component
    val kClass = AppConfigHandler::class
    val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kClass)) {
        DependencyKey.ByType(typeOf<AppConfigHandler>())
    } else {
        DependencyKey.ByClass(kClass)
    }
    return (container as Component).provider(key).get() as AppConfigHandler
}

/**
 * Reads the URL from a string resource, replaces its host, then resolves it against the current
 * router and host state.
 */
fun Context.getLegalUrl(resId: Int): String {
    val urlString = getString(resId)
    val url = urlString.toHttpUrl().newBuilder().also {
        // Legal pages use the legal host, Russian legal pages the Russian one, everything else the site host.
        it.host(
            when {
                !urlString.contains("/legal/", ignoreCase = true) -> EnvironmentProvider.current().hosts.web
                // Every Russian pattern also contains "/legal/", so the first branch never catches
                // them. Matching is a case-insensitive substring test.
                urlString.contains("ru/mobile/legal/", ignoreCase = true) ||
                        urlString.contains("/legal/russia", ignoreCase = true) ||
                        urlString.contains("ru/legal/", ignoreCase = true) ->
                    EnvironmentProvider.current().hosts.legal.ru
                else -> EnvironmentProvider.current().hosts.legal.default
            }
        )
    }.build().toString()

    // Throws IllegalArgumentException when resolve() gives null.
    return requireNotNull(Url(url).resolve())
}

/**
 * Each call looks up the handler and router from the container again.
 */
@JvmName("resolveUrlString") // Java callers: LegalUrls.resolveUrlString(url)
fun Url.resolve(): String? = getUrlString(appConfigHandler().router, hostRouter().state)

@JvmName("resolveUrl") // Java callers: LegalUrls.resolveUrl(url)
fun Url.toResolvedUrl() = getUrl(appConfigHandler().router, hostRouter().state)

// The legal texts' resource ids by locale (moved here from SharedHelpers4, a class of unrelated helpers).
// "en" and "gb" share the uk id, and "uae" shares the ar id. Any other code, "ae"
// included, gives null.
fun selectByLocale(
    locale: String,
    uk: Int,
    ar: Int,
    fr: Int,
    ru: Int,
): Int? = when (locale) {
    "uk" -> uk
    "ar", "uae" -> ar
    "fr" -> fr
    "ru" -> ru
    "en", "gb" -> uk
    else -> null
}

fun getPrivacyInfoResId(iso3166: String?): Int {
    // The country code is lowercased to match selectByLocale, so "GB" selects the uk text.
    // If the country matches nothing, the default language is tried, then the uk text. For
    // example, iso3166 "DE" with a French default language gives the fr text.
    val locale = iso3166 ?: Locale.getDefault().country
    return selectByLocale(
        locale = locale.lowercase(Locale.ROOT),
        uk = R.string.legal_info_privacy_uk,
        ar = R.string.legal_info_privacy_ar,
        fr = R.string.legal_info_privacy_fr,
        ru = R.string.legal_info_privacy_ru,
    ) ?: selectByLocale(
        locale = Locale.getDefault().language,
        uk = R.string.legal_info_privacy_uk,
        ar = R.string.legal_info_privacy_ar,
        fr = R.string.legal_info_privacy_fr,
        ru = R.string.legal_info_privacy_ru,
    ) ?: R.string.legal_info_privacy_uk
}

fun getTermsResId(iso3166: String?): Int {
    // Same fallback order as getPrivacyInfoResId.
    val locale = iso3166 ?: Locale.getDefault().country
    return selectByLocale(
        locale = locale.lowercase(Locale.ROOT),
        uk = R.string.legal_info_terms_uk,
        ar = R.string.legal_info_terms_ar,
        fr = R.string.legal_info_terms_fr,
        ru = R.string.legal_info_terms_ru,
    ) ?: selectByLocale(
        locale = Locale.getDefault().language,
        uk = R.string.legal_info_terms_uk,
        ar = R.string.legal_info_terms_ar,
        fr = R.string.legal_info_terms_fr,
        ru = R.string.legal_info_terms_ru,
    ) ?: R.string.legal_info_terms_uk
}
