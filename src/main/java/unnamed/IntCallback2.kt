/*
 * Single-method callback taking an Int, usable as a Kotlin lambda.
 */
package unnamed

fun interface IntCallback2 {
    fun accept(value: Int)
}
