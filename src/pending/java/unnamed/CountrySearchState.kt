/*
 * Screen state for country search; the query defaults to empty and searchMode to OFF.
 */
package unnamed

data class CountrySearchState(
    val query: String = "",
    val searchMode: SearchMode = SearchMode.OFF,
) : ScreenState
