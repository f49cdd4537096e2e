/*
 * Holds an optional search query; its string form shows only the query's length.
 */
package com.ixratia.commons.architecture.countries

import androidx.annotation.Keep

@Keep
data class CountrySelectionSearch(val query: String? = null) {
    override fun toString() = "${CountrySelectionSearch::class.java.simpleName}(${query?.length})"
}
