/*
 * Base for a named item whose string form is just its name; subclasses supply timestamp.
 */
package unnamed

abstract class NamedItem3(
    val name: String,
    val enabled: Boolean
) {

    var listener: ItemListener? = null

    var lastUpdated: Long = -1L

    abstract fun timestamp(): Long

    final override fun toString(): String {
        return name
    }
}
