/*
 * HTTP helpers: one builds a locale tag from resources, one strips the query from a URL, and one
 * turns a failed response into a WheelyApiException that carries the stripped request URL.
 */
package unnamed

import android.content.res.Resources

import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.commons.remote.errors.WheelyApiException

import retrofit2.HttpException

fun localeTag(resources: Resources): String = LocaleHolder.primaryLocale(resources.configuration.localeCompat).run {
    val language = requireNotNull(language)
    // For example, language en with country GB gives en-GB, while a null or empty country gives
    // just en.
    country?.takeIf { it.isNotEmpty() }?.let { "$language-$it" } ?: language
}

fun RequestUrl.stripQuery() = asString().substringBefore('?')

fun Response3.throwApiException() {
    if (raw.isSuccessful()) return
    WheelyApiError.Generic(
        raw.code,
        WheelyApiError.Type.classify(HttpException(this)),
        null,
    ).run { throw WheelyApiException(this, raw.request.url.stripQuery()) }
}
