/*
 * Shares one empty FrameworkComposableContent object, which Java reads as a static field through
 * JvmField.
 */
package unnamed

object Placeholders {
    @JvmField
    val empty = object : FrameworkComposableContent {}
}
