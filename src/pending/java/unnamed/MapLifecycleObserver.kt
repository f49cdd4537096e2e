package unnamed

import android.os.RemoteException
import android.os.StrictMode

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.RuntimeRemoteException

/**
 * Observes MapView lifecycle and maps MapView's statuses to proper Google Map lifecycle.
 */
internal class MapLifecycleObserver(private val mapView: MapView) : DefaultLifecycleObserver {

    /** Current lifecycle state of the mapView instance. */
    var lifecycleState: LifecycleState = LifecycleState.INITIAL
        private set

    override fun onCreate(owner: LifecycleOwner) {
        val host: MapHost = mapView.C
        // Everything is permitted while the map is created; the old policy is restored afterwards.
        val policyOld: StrictMode.ThreadPolicy = StrictMode.getThreadPolicy()
        val policy = StrictMode.ThreadPolicy.Builder(policyOld).permitAll().build()
        StrictMode.setThreadPolicy(policy)
        // The create action runs with every thread policy check lifted.
        try {
            host.execute(CreateAction(host))
            // If the create action left no delegate, the error view is shown in place of the map.
            if (host.delegate == null) {
                MapHost.showErrorView(mapView)
            }
        } finally {
            // Restored in finally so that a throwing create action cannot leave this thread on
            // permitAll.
            StrictMode.setThreadPolicy(policyOld)
        }
        // Set even when the error view was shown, but not when the create action throws.
        lifecycleState = LifecycleState.CREATED
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mapView.C()
        lifecycleState = LifecycleState.INITIAL
    }

    override fun onPause(owner: LifecycleOwner) {
        val host: MapHost = mapView.C
        val delegate = host.delegate
        if (delegate != null) {
            try {
                (delegate.mapViewDelegate as MapViewDelegate).onPause()
            } catch (e2: RemoteException) {
                // Rethrown as the unchecked RuntimeRemoteException, so a failed pause surfaces
                // from the lifecycle callback.
                throw RuntimeRemoteException(e2)
            }
        } else {
            // No delegate yet: drop the queued lifecycle actions instead.
            host.clearPendingActions(5)
        }
        // A pause drops the state back to STARTED, following the Android lifecycle order.
        lifecycleState = LifecycleState.STARTED
    }

    override fun onResume(owner: LifecycleOwner) {
        val host: MapHost = mapView.C
        host.execute(ResumeAction(host))
        lifecycleState = LifecycleState.RESUMED
    }

    override fun onStart(owner: LifecycleOwner) {
        val host: MapHost = mapView.C
        host.execute(StartAction(host))
        lifecycleState = LifecycleState.STARTED
    }

    override fun onStop(owner: LifecycleOwner) {
        mapView.Code()
        lifecycleState = LifecycleState.CREATED
    }
}
