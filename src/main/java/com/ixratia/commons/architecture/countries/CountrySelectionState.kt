/*
 * State holding the current country search, which is null when no search is set.
 */
package com.ixratia.commons.architecture.countries

import androidx.annotation.Keep
import unnamed.State

@Keep
data class CountrySelectionState(val search: CountrySelectionSearch? = null) : State
