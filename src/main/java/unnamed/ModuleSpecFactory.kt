package unnamed

/**
 * Maps country search outcomes to the phone screen's actions: closing, or the chosen country.
 */
object ModuleSpecFactory : CountrySearchExternalActionCreator {
    override fun close(): Action = PhoneScreenAction.CloseCountrySearch
    override fun create(tz: Country2): Action = PhoneScreenAction.CountrySelected(tz)
}
