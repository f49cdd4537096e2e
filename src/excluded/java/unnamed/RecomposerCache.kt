/*
 * Caches, per context, a StateFlow of the global animator duration scale setting that refreshes on
 * each change while it has collectors.
 */
package unnamed

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.ixratia.wheely.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

internal object RecomposerCache {
  private val cache = mutableMapOf<Context, StateFlow<Float>>()

  @JvmStatic
  fun getWindowRecomposer(context: Context): StateFlow<Float> = synchronized(cache) {
    cache.getOrPut(context) {
      val contentResolver = context.contentResolver
      // If the setting is absent, getFloat's default of 1.0 is used, both here and for the
      // starting value below.
      val scaleUri: Uri = Settings.Global.getUriFor("animator_duration_scale")
      // Conflated, so a burst of change notices yields one pending read, not a backlog.
      val changes = Channel<Unit>(Channel.CONFLATED)
      // onChange runs on the main thread, since the handler uses the main looper.
      val handler = Handler.createAsync(Looper.getMainLooper())
      // Signals the flow below whenever the animator duration scale setting changes
      val observer = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
          changes.trySend(Unit)
        }
      }

      flow {
        // Registered only while collected; WhileSubscribed cancels this block after the last
        // subscriber leaves.
        contentResolver.registerContentObserver(scaleUri, false, observer)
        try {
          // Suspends until a change notice arrives, then emits the current value; until then the
          // starting value given to stateIn stands.
          for (change in changes) {
            emit(Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f))
          }
        } finally {
          // Runs on cancellation too, so the observer is removed whenever collection stops.
          contentResolver.unregisterContentObserver(observer)
        }
      }.stateIn(
        MainScope(),
        SharingStarted.WhileSubscribed(),
        Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
      )
    }
  }

  @JvmStatic
  fun findCompositionContext(view: View): CompositionContext? =
    view.getTag(R.id.androidx_compose_ui_view_composition_context) as? CompositionContext
}
