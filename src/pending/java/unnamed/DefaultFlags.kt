/*
 * FlagsBase subclass; @JvmField exposes NONE = 0 as a static field.
 */
package unnamed

internal class DefaultFlags : FlagsBase() {
    companion object {
        @JvmField
        val NONE = 0
    }
}
