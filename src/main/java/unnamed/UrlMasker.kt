/*
 * Masks parts of a URL string in two passes. First, if any path segment is "auto_call", the last
 * segment becomes "masked". Then every query value whose key is in sensitiveKeys becomes "masked".
 * All other keys keep their values, and the rebuilt Uri is returned as a string.
 */
package unnamed

import android.net.Uri

object UrlMasker {
    /**
     * Compared against whole path segments, exactly and case-sensitively.
     */
    private val autoCallKeys = hashSetOf(
        "auto_call"
    )

    /**
     * Query keys match exactly and case-sensitively, so "Token" keeps its value.
     */
    private val sensitiveKeys = hashSetOf(
        "token",
        "access_token",
        "pin",
        "app_secret",
        "app_id",
        "bundleIdentifier",
        "refresh_token",
        "idfv",
        "idfa",
        "package_name",
        "email",
        "phone",
        "payment_methods",
        "birthday",
        "license_plate",
        "last_name",
        "first_name",
        "nickname",
        "phone_number",
        "profile_url",
        "comment",
        "photoURL",
        "device_info",
        "Authorization",
        "User-Agent",
        "Signature",
        "line1",
        "line2",
        "line2_without_city",
        "metro",
        "house",
        "street",
        "postal_code",
        "source",
        "city",
        "favorite_locations",
        "share_message",
        "photo_url",
        "city_name",
        "position",
        "location",
        "lat",
        "lng",
        "coordinate",
        "full_address",
        "coordinate",
        "lat",
        "lng",
        "name",
        "number",
        "place_id",
        "latitude",
        "longitude",
        "street",
        "house",
        "firstAddressLine",
        "secondAddressLine",
        "fullAddress",
        "pickup",
        "dropoff",
    )

    fun maskUrl(url: String): String {
        var uri = Uri.parse(url)
        // find autoCall key, then replace last part of the path
        if (uri.pathSegments.any { autoCallKeys.contains(it) }) {
            // Keeps everything up to the last slash, so /a/auto_call/42 becomes
            // /a/auto_call/masked.
            uri = uri.buildUpon()
                .path(uri.path?.substringBeforeLast("/") + "/masked")
                .build()
        }
        // find sensitive key, then replace its value with "masked"
        if (uri.query != null) {
            val newUri = uri.buildUpon()
            // Cleared first so that the appends below do not duplicate the original parameters.
            newUri.clearQuery()
            // Each name comes back once and getQueryParameter gives its first value, so ?id=1&id=2
            // is rebuilt as ?id=1.
            for (key in uri.queryParameterNames) {
                if (sensitiveKeys.contains(key)) {
                    newUri.appendQueryParameter(key, "masked")
                } else {
                    newUri.appendQueryParameter(key, uri.getQueryParameter(key))
                }
            }
            uri = newUri.build()
        }
        return uri.toString()
    }
}
