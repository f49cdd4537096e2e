package com.ixratia.commons.architecture.countries

import androidx.annotation.Keep
import unnamed.CommonUtils
import unnamed.Country
import unnamed.State

@Keep
data class CountriesState(
    val selected: Country? = null,
    val countries: List<Country> = emptyList()
) : State {

    /**
     * Hides the selected country behind * and prints only the list size, keeping log lines short.
     */
    override fun toString(): String {
        return CommonUtils.getSimpleClassName(
            CountriesState::class
        ) + "(*, countries.size=" + countries.size + ")"
    }
}
