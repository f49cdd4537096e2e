package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import kotlin.coroutines.resume
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.milliseconds

object MapViewUtils {

    private val DELAY = 500.milliseconds

    fun bindMapLifecycle(
        view: MapView,
        activityLifecycle: Lifecycle,
        viewHolderLifecycle: CallbackHolder<BaseViewHolder.LifecycleCallbacks>
    ) {
        // The helper follows the view holder's resume and pause.
        viewHolderLifecycle.add(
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
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "Failed to safely invoke maps API")
        }
    }

    /**
     * Suspends only while the view still has a zero width or height (ByteUtils2's awaitMapLaidOut,
     * pending, waits on layout classes no file holds: written here from that body).
     */
    private suspend fun MapView.awaitMapLaidOut() {
        if (width == 0 || height == 0) {
            callbackFlow {
                val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> trySend(Unit) }
                addOnLayoutChangeListener(listener)
                awaitClose { removeOnLayoutChangeListener(listener) }
            }.first { width != 0 && height != 0 }
        }
    }
}
