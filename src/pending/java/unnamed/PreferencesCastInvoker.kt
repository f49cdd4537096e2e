/*
 * Returns the list's first element cast to Preferences, and throws if that element is of another
 * type.
 */
package unnamed

class PreferencesCastInvoker(mapper: ScreenMapper) : Function1<List<*>, Any> {
    override fun invoke(p1: List<*>): Preferences = p1[0] as Preferences
}
