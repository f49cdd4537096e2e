/*
 * Forwards only the zoom of each emitted camera position to a downstream float emitter.
 */
package unnamed

import com.google.android.gms.maps.model.CameraPosition

internal class CameraZoomCollector(private val downstream: ValueEmitter<Float>, private val owner: GoogleMapWrapper) : ValueEmitter<CameraPosition> {
	override suspend fun emit(value: CameraPosition) {
		downstream.emit(value.zoom)
	}
}
