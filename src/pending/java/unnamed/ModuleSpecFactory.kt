package unnamed

/**
 * Maps country search outcomes to navigation targets: closing, or the chosen country.
 */
object ModuleSpecFactory : CountryActionFactory {
    override fun close(): NavigationTarget = CountrySearchAction.CloseCountrySearch
    override fun create(tz: Country2): NavigationTarget = CountrySearchAction.CountrySelected(tz)
}
