package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.maps.MapView

/**
 * Observes MapView lifecycle and maps MapView's statuses to proper Google Map lifecycle.
 */
internal class MapLifecycleObserver(private val mapView: MapView) : DefaultLifecycleObserver {

    /** Current lifecycle state of the mapView instance. */
    var lifecycleState: LifecycleState = LifecycleState.INITIAL
        private set

    override fun onCreate(owner: LifecycleOwner) {
        // MapView.onCreate lifts the thread policy while the map is created and shows its error
        // view when no map could be made.
        mapView.onCreate(null)
        lifecycleState = LifecycleState.CREATED
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mapView.onDestroy()
        lifecycleState = LifecycleState.INITIAL
    }

    override fun onPause(owner: LifecycleOwner) {
        mapView.onPause()
        // A pause drops the state back to STARTED, following the Android lifecycle order.
        lifecycleState = LifecycleState.STARTED
    }

    override fun onResume(owner: LifecycleOwner) {
        mapView.onResume()
        lifecycleState = LifecycleState.RESUMED
    }

    override fun onStart(owner: LifecycleOwner) {
        mapView.onStart()
        lifecycleState = LifecycleState.STARTED
    }

    override fun onStop(owner: LifecycleOwner) {
        mapView.onStop()
        lifecycleState = LifecycleState.CREATED
    }

    /** How far the map view has come in its lifecycle; the order is the lifecycle's order. */
    enum class LifecycleState { INITIAL, CREATED, STARTED, RESUMED }
}
