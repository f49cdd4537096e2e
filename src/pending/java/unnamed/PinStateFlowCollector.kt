/*
 * Maps each pick-on-map state to pin data, made of the description mode, the point's title and
 * whether a site target exists, and emits it upstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class PinStateFlowCollector<T>(private val upstream: FlowCollector<PickOnMapViewHolder.PinStateData>) : FlowCollector<PickOnMapState> {
	override suspend fun emit(value: PickOnMapState) {
		upstream.emit(
			PickOnMapViewHolder.PinStateData(value.descriptionMode, value.point.title, value.point.siteTarget != null)
		)
	}
}
