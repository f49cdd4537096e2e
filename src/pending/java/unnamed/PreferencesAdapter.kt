/*
 * Passes the Preferences at index 0 to PreferencesServiceFactory and returns the PushPrefs it
 * builds.
 */
package unnamed

class PreferencesAdapter(private val factory: PreferencesServiceFactory) :
    kotlin.jvm.functions.Function1<List<Any?>, PushPrefs> {

    override fun invoke(p1: List<Any?>): PushPrefs {
        val preferences = p1[0] as Preferences
        return factory.invoke(preferences)
    }

}
