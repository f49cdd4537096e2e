/*
 * Single-method interface, so a lambda can implement it, returning a Boolean for each back press.
 */
package unnamed

fun interface BackPressHandler {

    fun onBackPressed(): Boolean
}
