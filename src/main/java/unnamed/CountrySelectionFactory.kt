package unnamed

/** The add-card form's country search outcomes (its CountrySearchExternalActionCreator). */
class CountrySelectionFactory : CountrySearchExternalActionCreator {
    /**
     * Each chosen country becomes CountrySelected; with no country, default hides the selection
     * instead.
     */
    override fun create(country: Country): Action {
        return CardEntryEvent.CountrySelected(country)
    }

    override fun close(): Action =
        CardFormEvent.HideCountrySelection
}
