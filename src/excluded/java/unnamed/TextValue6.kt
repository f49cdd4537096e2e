/*
 * An API entry whose value and name are both its text, with one shared info object.
 */
package unnamed

internal class TextValue6(val text: String) : ApiEntry() {
    override val info: ApiEntry.Info
        get() = INFO

    override val value: Any?
        get() = text

    override val name: String
        get() = text

    internal companion object {
        /**
         * This object is built once, and every instance returns it.
         */
        val INFO: ApiEntry.Info = ApiEntry.Info(LazyState.Info.V_2, null, Efficiency.OPTIMAL)
    }
}
