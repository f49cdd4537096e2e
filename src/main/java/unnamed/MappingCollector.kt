package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val downstream: FlowCollector<PaddingState.Padding>,
    private val mapper: PaddingState
) : FlowCollector<AppState> {
    /**
     * States with no ride details for mapper.rideContext are dropped, so downstream may see fewer items
     * than upstream emits.
     */
    override suspend fun emit(value: AppState) {
        val xk = value.getRideDetails(mapper.rideContext)
        if (xk != null) downstream.emit(
            PaddingState.Padding(
                xk.pointerDown,
                xk.movingByGesture,
                xk.movingToCurrentLocation
            )
        )
    }
}
