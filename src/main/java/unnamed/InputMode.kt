/*
 * A closed set of two input modes. Each is a singleton whose value is its constant code string.
 * Equality is by type, hash codes are fixed constants, and toString gives the mode name.
 */
package unnamed

sealed class InputMode : CodedValue {
    object Picker : InputMode() {
        @JvmField
        val CODE: String = "picker"

        /**
         * Value representing this input mode.
         */
        override val value: String
            get() = CODE

        /**
         * Any Picker counts as equal, and because Picker is an object, that is only this instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Picker) {
                return false
            }
            return true
        }

        /**
         * A fixed constant stays consistent with equals, which treats every Picker alike.
         */
        override fun hashCode(): Int {
            return 1949674991
        }

        override fun toString(): String {
            return "Picker"
        }
    }

    object Confirmation : InputMode() {
        @JvmField
        val CODE: String = "confirmation"

        /**
         * Value representing this input mode.
         */
        override val value: String
            get() = CODE

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Confirmation) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return -1012144938
        }

        override fun toString(): String {
            return "Confirmation"
        }
    }
}
