package unnamed

/**
 * Wraps the given PreviousPassengersPrefs in a new previous-contacts storage per call.
 */
object PreferencesHolderFactory : Function1<PreviousPassengersPrefs, IPreviousContactsStorage> {
    override fun invoke(pP: PreviousPassengersPrefs): IPreviousContactsStorage = PreviousContactsPreferences(pP)
}
