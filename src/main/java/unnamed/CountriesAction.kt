package unnamed

/** The countries store's actions: a country picked, and the catalog loaded with the country chosen for it. */
sealed class CountriesAction : Action {
    class SelectCountry(val country: Country2) : CountriesAction()

    class CountriesLoaded(val countries: List<Country2>, val selected: Country2) : CountriesAction()
}
