package unnamed

import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback

/** App's callback for the maps SDK's start: it logs which renderer the SDK picked. */
class ImageLoaderConfigurator(private val kind: Int) : OnMapsSdkInitializedCallback {
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        TraceLog.log(TraceLevel.INFO, "Google Maps SDK initialized with the $renderer renderer")
    }
}
