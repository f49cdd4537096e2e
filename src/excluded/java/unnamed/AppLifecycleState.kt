/*
 * Closed set of three app lifecycle states, each a singleton pairing a lowercase coded value with
 * a capitalized string from toString.
 */
package unnamed

sealed class AppLifecycleState : CodedValue {

    data object ActiveState : AppLifecycleState() {
        override val value: String = "active"
        override fun toString(): String = "Active"
    }

    data object InactiveState : AppLifecycleState() {
        override val value: String = "inactive"
        override fun toString(): String = "Inactive"
    }

    data object BackgroundState : AppLifecycleState() {
        override val value: String = "background"
        override fun toString(): String = "Background"
    }
}
