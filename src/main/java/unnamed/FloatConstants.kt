/*
 * Holds a shared zero Float, which @JvmField exposes to Java as a static field.
 */
package unnamed

internal object FloatConstants {
    @JvmField
    val ZERO = 0f
}
