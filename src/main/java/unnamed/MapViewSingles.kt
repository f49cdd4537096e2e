// Written from its callers: RatePopoverMapView.loadMap (it zips the two and styles the map once both
// have come: the layout pass, then the map).
package unnamed

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import io.reactivex.Single

/**
 * Succeeds once the view has been laid out: at once when a layout pass has already run and none is
 * pending, else on the next layout change.
 */
fun View.asyncLayout(): Single<Unit> = Single.create { emitter ->
    if (isLaidOut && !isLayoutRequested) {
        emitter.onSuccess(Unit)
    } else {
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                removeOnLayoutChangeListener(this)
                emitter.onSuccess(Unit)
            }
        }
        addOnLayoutChangeListener(listener)
        // Disposing before the layout pass drops the listener.
        emitter.setCancellable { removeOnLayoutChangeListener(listener) }
    }
}

/** Succeeds with the view's map when getMapAsync hands it over. */
fun MapView.awaitMap(): Single<GoogleMap> = Single.create { emitter ->
    getMapAsync { map -> emitter.onSuccess(map) }
}
