/*
 * Models ride screen state as order details plus a map state. The map state is loading, a loaded
 * track or failed, and each variant sets its own equality and text.
 */
package unnamed

sealed interface RideScreenState2 {
    data class RideDetails(
        val orderId: String,
        val modalState: RateStateSource?,
        val mapState: MapState?,
        val transactionState: PaymentsState
    ) : RideScreenState2 {
        /**
         * Starts a ride with no modal and no map, and an empty SuccessState of payments.
         */
        constructor(
            orderId: String
        ) : this(orderId = orderId, modalState = null, mapState = null, transactionState = PaymentsState.SuccessState())
    }

    sealed interface MapState {
        object LoadingState : MapState {
            override fun equals(other: Any?): Boolean = other is LoadingState

            override fun hashCode(): Int = -670266032

            override fun toString() = "Loading"
        }

        class LoadedState(val track: List<GeoPoint>) : MapState {
            override fun toString(): String =
                this::class.java.simpleName + "(track.size=${track.size})"

            /**
             * Any non-LoadedState gives a null track, so the comparison is false. Two loaded
             * states are equal whenever their track lists are equal.
             */
            override fun equals(other: Any?): Boolean = track == (other as? LoadedState)?.track

            override fun hashCode(): Int = track.hashCode()
        }

        object FailedState : MapState {
            override fun equals(other: Any?): Boolean = other is FailedState

            override fun hashCode(): Int = -1037363799

            override fun toString() = "Failed"
        }
    }
}
