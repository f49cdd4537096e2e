/*
 * An ApiEntry whose name and value both return the fixed text given at construction.
 */
package unnamed

/**
 * An entry holding a fixed text value.
 */
class FixedTextValue(value: String) : ApiEntry() {

    private val text: String = value

    override val name: String get() = text

    override val info: Info get() = INFO

    override val value: Any? get() = text

    companion object {

        /**
         * One Info instance shared by every FixedTextValue.
         */
        val INFO = Info(LazyState.Version.V_1, null, Optimization.OPTIMAL)
    }
}
