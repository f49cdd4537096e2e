/*
 * Selection state for rating chips: either a map of chosen reasons keyed by int, or one of two
 * singleton markers.
 */
package unnamed

sealed interface ChipState {
    data class Chips(val selectedReasons: Map<Int, Set<RatingReason>> = mapOf()) :
        ChipState

    object SingleQuestionState : ChipState {
        /**
         * Equality is by type, with fixed hash codes and short names for logs.
         */
        override fun equals(other: Any?) = this === other || other is SingleQuestionState
        override fun hashCode() = 118643289
        override fun toString() = "SingleQuestion"
    }

    object NoneState : ChipState {
        override fun equals(other: Any?) = this === other || other is NoneState
        override fun hashCode() = -212947197
        override fun toString() = "None"
    }
}
