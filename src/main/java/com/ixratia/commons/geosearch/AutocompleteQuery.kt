/*
 * Input for an autocomplete search: text, optional device position and optional session id.
 */
package com.ixratia.commons.geosearch

import androidx.annotation.Keep
import unnamed.GeoPoint

@Keep
data class AutocompleteQuery(
    val query: String,
    val devicePosition: GeoPoint? = null,
    val sessionId: String? = null,
)
