/*
 * Serializes preferences into JSON bodies that map each key to its selected_option_key, built by
 * plain string joining.
 */
package unnamed

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

private fun serializeKeyValue(key: String, selectedOptionKey: String): String {
    // Key "size" and option "m" give "size":"m", with both strings inserted as they are.
    return """"$key":"$selectedOptionKey""""
}

/**
 * An empty list yields the body {}.
 */
fun List<Preference>.toRequestBody(): RequestBody {
    return RequestBody.create(
        "application/json".toMediaTypeOrNull(),
        "{" + this.joinToString(",") { serializeKeyValue(it.key, it.selected_option_key) } + "}")
}

fun Preference.toRequestBody(): RequestBody {
    return RequestBody.create(
        "application/json".toMediaTypeOrNull(),
        "{" + serializeKeyValue(key, selected_option_key) + "}")
}
