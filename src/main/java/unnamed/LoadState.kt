/*
 * Models a paging load status with three subclasses: NotLoading with its end-of-pagination flag,
 * the Loading singleton, and Error holding a Throwable. Each subclass defines its own equals,
 * hashCode and toString. Equality needs the same subclass, so values of different kinds never
 * match, even with equal endOfPaginationReached.
 */
package unnamed

abstract class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) :
        LoadState(endOfPaginationReached) {
        override fun equals(other: Any?): Boolean =
            other is NotLoading &&
                    endOfPaginationReached == other.endOfPaginationReached

        override fun hashCode(): Int = endOfPaginationReached.hashCode()

        override fun toString(): String =
            "NotLoading(endOfPaginationReached=$endOfPaginationReached)"

        companion object {
            /**
             * Shared instances for the two NotLoading values; equals compares the flag, so new
             * instances still match them.
             */
            val Incomplete: NotLoading = NotLoading(false)
            val Complete: NotLoading = NotLoading(true)
        }
    }

    /**
     * Indicates that loading is in progress.
     */
    object Loading : LoadState(false) {
        /**
         * Loading always passes false, so any Loading equals this one.
         */
        override fun equals(other: Any?): Boolean =
            other is Loading && endOfPaginationReached == other.endOfPaginationReached

        override fun hashCode(): Int = endOfPaginationReached.hashCode()

        override fun toString(): String =
            "Loading(endOfPaginationReached=$endOfPaginationReached)"
    }

    /**
     * Indicates the [LoadState]'s are in an error state.
     *
     * @property [error] the error or failure.
     */
    class Error(val error: Throwable) : LoadState(false) {
        override fun equals(other: Any?): Boolean  {
            if (other !is Error) return false
            // Throwable does not override equals, so two Errors match only when they hold the same
            // exception object, unless its class overrides equals.
            return endOfPaginationReached == other.endOfPaginationReached && error == other.error
        }

        override fun hashCode(): Int =
            endOfPaginationReached.hashCode() + error.hashCode()

        override fun toString(): String =
            "Error(endOfPaginationReached=$endOfPaginationReached, error=$error)"
    }

}
