/*
 * As a single-method interface, it lets a lambda supply tick.
 */
package unnamed

fun interface Tickable {
    fun tick()
}
