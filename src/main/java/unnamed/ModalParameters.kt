/*
 * Base type for modal parameters; its Parameters subtype behaves as a value, with equality,
 * hashing and text that depend only on modalState.
 */
package unnamed

abstract class ModalParameters {
    class Parameters(val modalState: PickerState? = null) : ModalParameters() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Parameters) {
                return false
            }

            if (modalState != other.modalState) {
                return false
            }
            return true
        }

        /**
         * A null modalState hashes to 0, so two default Parameters are equal and share a hash.
         */
        override fun hashCode(): Int = modalState?.hashCode() ?: 0

        override fun toString(): String = "Parameters(modalState=$modalState)"
    }
}
