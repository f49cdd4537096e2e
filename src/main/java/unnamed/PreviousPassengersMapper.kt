/*
 * Casts list item 0 to PreviousPassengersPrefs and passes it to the held constructor reference.
 */
package unnamed

class PreviousPassengersMapper(private val ctor: PreferencesHolderFactory)
    : Function1<List<Any?>, Any?> {

    override fun invoke(args: List<Any?>): Any? {
        return ctor(args[0] as PreviousPassengersPrefs)
    }
}
