/*
 * Selection and list of countries. toString hides the selection as * and reports only the list
 * size, such as "(*, countries.size=3)" for three countries.
 */
package com.ixratia.commons.architecture.countries

import androidx.annotation.Keep
import unnamed.Country
import unnamed.State
import unnamed.getSimpleClassName

@Keep
data class CountriesState(
    val selected: Country? = null,
    val countries: List<Country> = emptyList()
) : State {

    override fun toString(): String {
        return getSimpleClassName(
            CountriesState::class
        ) + "(*, countries.size=" + countries.size + ")"
    }
}
