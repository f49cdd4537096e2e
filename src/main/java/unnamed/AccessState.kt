/*
 * Closed set of access states, each with a fixed toString label; Custom prints only its class name
 * and leaves its text out.
 */
package unnamed

sealed class AccessState {
    data object Disabled: AccessState() {
        override fun toString(): String = "Disabled"
    }

    data class Custom(val text: String): AccessState() {
        override fun toString(): String = Custom::class.java.simpleName
    }

    data object Passenger: AccessState() {
        override fun toString(): String = "Passenger"
    }

    data object User: AccessState() {
        override fun toString(): String = "User"
    }
}
