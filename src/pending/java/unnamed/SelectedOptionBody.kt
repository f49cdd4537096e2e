package unnamed

import unnamed.MediaType.Companion.toMediaTypeOrNull

private fun serializeKeyValue(key: String, selectedOptionKey: String): String {
    return """"$key":"$selectedOptionKey""""
}

/**
 * Entries keep list order, for example {"a":"x","b":"y"}. An empty list yields {}.
 */
fun List<Preference>.toRequestBody(): RequestBody {
    return RequestBody.create(
        "{" + this.joinToString(",") { serializeKeyValue(it.key, it.selected_option_key) } + "}",
        "application/json".toMediaTypeOrNull())
}

fun Preference.toRequestBody(): RequestBody {
    return RequestBody.create(
        "{" + serializeKeyValue(key, selected_option_key) + "}",
        "application/json".toMediaTypeOrNull())
}
