/*
 * Keeps a weak reference to a ComponentOwner and passes system memory trim levels to the owner's
 * bitmap cache. registerNetworkCallback picks a connectivity monitor once. It uses
 * NetworkConnectivityMonitor when the owner's config is enabled, a ConnectivityManager exists and
 * ACCESS_NETWORK_STATE is granted; otherwise it falls back to SharedHelpers. It then caches the
 * monitor's availability. Any callback that finds the owner collected calls release, which acts
 * only once. Every method synchronizes on this instance.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

class MemoryPressureListener(component: ComponentOwner) : ComponentCallbacks2 {
    /**
     * Weak, so this listener does not keep the owner alive; each callback checks it and releases
     * once it is gone.
     */
    val owner = WeakReference(component)
    var networkMonitor: Transformer2? = null
    var networkAvailable = true
    var context: Context? = null
    var released = false

    @Synchronized
    fun registerNetworkCallback() {
        val component = owner.get() ?: return release()

        // Later calls keep the existing monitor and its cached availability.
        if (networkMonitor == null) {
            val monitor: Transformer2 = if (component.config.enabled) {
                val context = component.context

                val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
                if (connectivityManager != null &&
                    ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.ACCESS_NETWORK_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        NetworkConnectivityMonitor(connectivityManager, this)
                    } catch (_: Exception) {
                        SharedHelpers(10)
                    }
                } else {
                    SharedHelpers(10)
                }
            } else {
                SharedHelpers(10)
            }

            networkMonitor = monitor
            networkAvailable = monitor.isAvailable()
        }
    }

    @Synchronized
    fun release() {
        // Repeated callbacks after the owner is collected do nothing more.
        if (released) return
        released = true

        context?.unregisterComponentCallbacks(this@MemoryPressureListener)

        networkMonitor?.shutdown()

        owner.clear()
    }

    @Synchronized
    override fun onConfigurationChanged(configuration: Configuration) {
        owner.get() ?: release()
    }

    @Synchronized
    override fun onLowMemory() { onTrimMemory(TRIM_MEMORY_COMPLETE) }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        val component = owner.get()
        if (component != null) {
            component.bitmapCacheRef.value?.trimMemory(level)
        } else {
            release()
        }
    }
}
