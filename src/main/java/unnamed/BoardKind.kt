/*
 * A sealed set of board kinds, each with a fixed string code. Delivery is a plain class, so it is
 * compared by identity.
 */
package unnamed

sealed class BoardKind : CodedValue {

    data object WelcomeBoard : BoardKind() {
        override val value: String
            get() = "welcome_board"

    }

    data object Panel : BoardKind() {
        override val value: String
            get() = "panel"
    }

    class Delivery : BoardKind() {
        override val value: String = "delivery"
    }

}
