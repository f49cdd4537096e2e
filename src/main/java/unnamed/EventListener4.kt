package unnamed

import com.google.android.gms.maps.model.Marker

/**
 * A marker-click listener of the map wrapper (ReceiverHolder.listeners); the renamed
 * ApiObjectWrapper it received is play-services-maps' Marker.
 */
interface EventListener4 {
    fun onEvent(event: Marker)
}
