package unnamed

import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.milliseconds

object MapViewUtils {

    private val DELAY = 500.milliseconds

    fun bindMapLifecycle(
        view: MapView?,
        activityLifecycle: Lifecycle,
        viewHolderLifecycle: ViewHolderLifecycle
    ) {
        // The helper is registered to run when the view holder is disposed. The view may be null.
        viewHolderLifecycle.onDispose(
            MapLifecycleHelper(
                view,
                activityLifecycle,
            )
        )
    }

    /**
     * Invokes [block] on the map of [view], optionally after the map is laid out,
     * and logs any exception instead of throwing it.
     */
    suspend fun safelyInvokeMap(
        view: MapView,
        awaitLaidOut: Boolean = true,
        block: suspend GoogleMap.() -> Unit
    ) {
        try {
            if (awaitLaidOut) {
                view.awaitMapLaidOut()
            }
            // Bridges the getMapAsync callback into a suspend call. If the callback never fires,
            // this stays suspended.
            val googleMap = suspendCoroutine<GoogleMap> { continuation ->
                view.getMapAsync { continuation.resume(it) }
            }
            block(googleMap)
        } catch (e: Exception) {
            Logger.error(e, "Failed to safely invoke maps API")
        }
    }

}
