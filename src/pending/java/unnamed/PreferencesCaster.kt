/*
 * Returns list item 0 cast to AppPreferences, passing the same object through.
 */
package unnamed

class PreferencesCaster(source: PreferencesSource)
    : Function1<List<Any?>, AppPreferences> {

    override fun invoke(args: List<Any?>): AppPreferences {
        return args[0] as AppPreferences
    }
}
