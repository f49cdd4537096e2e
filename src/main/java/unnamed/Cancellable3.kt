/*
 * Single-method contract for something that can be cancelled via cancel().
 */
package unnamed

interface Cancellable3 {
    fun cancel()
}
