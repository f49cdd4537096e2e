/*
 * Adds one refresh2 callback to a RouteListener.
 */
package unnamed

internal interface Refreshable3: RouteListener {
    fun refresh2()
}
