/*
 * Clears the given cache on every configuration change, low-memory signal and trim-memory call,
 * whatever the level.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.res.Configuration

class ConfigurationCallbacks(val callback: ClearableCache) : ComponentCallbacks2 {
  override fun onConfigurationChanged(config: Configuration) = callback.clear()

  override fun onLowMemory() = callback.clear()

  override fun onTrimMemory(level: Int) = callback.clear()
}
