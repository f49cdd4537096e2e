/*
 * Two destination cases: Available instances and a single Unavailable object.
 */
package unnamed

sealed class Destination {
    class Available : Destination()

    object Unavailable : Destination()
}
