/*
 * Holds a mutable int state and an optional sheet for the given host.
 */
package unnamed

class ChildState(val host: SizeSpec) {
    var state = 0
    var sheet: Sheet? = null
}
