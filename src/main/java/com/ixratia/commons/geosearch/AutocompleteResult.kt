/*
 * Sealed outcome of an autocomplete search: places with optional zones, a WheelyApiError, or a
 * marker for insufficient input.
 */
package com.ixratia.commons.geosearch

import androidx.annotation.Keep
import com.ixratia.commons.remote.errors.WheelyApiError
import unnamed.getSimpleClassName
import unnamed.Place
import unnamed.Zone

@Keep
sealed class AutocompleteResult {

    @Keep
    data class Success(
        val query: String,
        val results: List<Place>,
        val zones: List<Zone>? = null,
    ) : AutocompleteResult() {

        /**
         * Reports list sizes instead of contents, so three places and absent zones print
         * results.size=3, zones.size=null.
         */
        override fun toString() =
            "${getSimpleClassName(Success::class)}(query=$query, results.size=${results.size}, zones.size=${zones?.size})"
    }

    @Keep
    data class Failure(val error: WheelyApiError) : AutocompleteResult()

    @Keep
    data object InsufficientInput : AutocompleteResult()

    override fun toString() = javaClass.simpleName
}
