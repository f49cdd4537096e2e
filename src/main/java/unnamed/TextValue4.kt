/*
 * String wrapper with value equality whose toString returns the raw value.
 */
package unnamed

data class TextValue4(val value: String) {
    override fun toString(): String = value
}
