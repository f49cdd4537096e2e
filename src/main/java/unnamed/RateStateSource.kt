/*
 * Wraps a RateState in a sealed type so callers can match on it. Equality and hashing depend only
 * on the wrapped state.
 */
package unnamed

sealed interface RateStateSource {
    data class RateStateHolder(val rateState: RateState) : RateStateSource {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RateStateHolder) return false
            if (rateState != other.rateState) return false
            return true
        }

        override fun hashCode(): Int {
            return rateState.hashCode()
        }

        /**
         * Printed under the label Rate, not the class name.
         */
        override fun toString(): String {
            return "Rate(rateState=$rateState)"
        }
    }
}
