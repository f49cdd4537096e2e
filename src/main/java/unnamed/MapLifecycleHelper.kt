/*
 * Ties a MapView to a Lifecycle between onResume2 and onPause2. Resuming adds a
 * MapLifecycleObserver and stores its teardown, and pausing runs that teardown and then resets it
 * to a no-op.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.MapView

class MapLifecycleHelper(
    val mapView: MapView,
    val lifecycle: Lifecycle,
) : BaseViewHolder.LifecycleCallbacks {
    
    var onDispose: () -> Unit = {}
    
    override fun onResume2() {
        val observer = MapLifecycleObserver(mapView)
        lifecycle.addObserver(observer)
        onDispose = MapLifecycleAction(lifecycle, observer, mapView)
    }
    
    override fun onDestroy() {
    }
    
    override fun onPause2() {
        onDispose()
        onDispose = {}
    }
}
