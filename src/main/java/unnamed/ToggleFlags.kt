/*
 * Mutable holder of checked and enabled flags, both starting false.
 */
package unnamed

class ToggleFlags() {
    var checked: Boolean = false
    var enabled: Boolean = false
}
