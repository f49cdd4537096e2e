/*
 * Open base that fixes isEnabled at false; final keeps subclasses from enabling it.
 */
package unnamed

open class DisabledBase : EnablableBase() {
    final override val isEnabled = false
}
