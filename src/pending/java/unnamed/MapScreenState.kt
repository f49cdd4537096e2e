package unnamed

sealed interface MapScreenState {
    data class PickOnMap(val initialState: MapPickState.Initial) : MapScreenState
    data class RideDetails(
        val modalState: SinkModalState? = null,
        val transactionState: SinkPaymentInfo = SinkPaymentInfo.SuccessState()
    ) : MapScreenState
    /**
     * toString returns only the class name, so value is not included in the string.
     */
    data class ScreenStateValue(val value: SinkPrefGroup?) : MapScreenState {
        override fun toString(): String = classDisplayName(ScreenStateValue::class)
    }
}
