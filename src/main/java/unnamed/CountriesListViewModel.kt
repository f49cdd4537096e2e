/*
 * Holds the country items to list and whether the no-results state shows.
 */
package unnamed

import java.util.AbstractList

data class CountriesListViewModel(
    val items: AbstractList<CountryItem>,
    val showNoResults: Boolean,
)
