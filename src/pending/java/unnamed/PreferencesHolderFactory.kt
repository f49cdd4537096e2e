package unnamed

/**
 * Wraps the given PreviousPassengersPrefs in a new PreferencesHolder per call.
 */
object PreferencesHolderFactory : Function1<PreviousPassengersPrefs, PreferencesHolder> {
    override fun invoke(pP: PreviousPassengersPrefs): PreferencesHolder = PreferencesHolder(pP)
}
