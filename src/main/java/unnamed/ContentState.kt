package unnamed

sealed class ContentState {
    /**
     * The search shows, in its state (the first commit's CatalogState.Search holds it as the ride catalog's
     * CatalogContentState.Search does: AutocompleteResult.toViewState gives it).
     */
    data class Active(val searchState: SearchState = SearchState.Searching) : ContentState()
    object Idle : ContentState()

    /**
     * Final, so no subclass can change how either object prints.
     */
    final override fun toString(): String =
        this::class.getSimpleClassName()
}
