package unnamed

class CountrySelectionFactory : ActionProvider {
    /**
     * Each chosen country becomes CountrySelected; with no country, default hides the selection
     * instead.
     */
    override fun createSubscriber(country: Country): IAction {
        return SelectionAction.CountrySelected(country)
    }

    override val default: IAction get() =
        FormEvent.HideCountrySelection
}
