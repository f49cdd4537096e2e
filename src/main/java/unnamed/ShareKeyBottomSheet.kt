/*
 * Bottom sheet asking the user to share an order key, with date cell, map, message and progress
 * views. Clicks dispatch close or share actions. State from ToShareKeyStateMapper is drawn by
 * ShareKeyStateRenderer, which reads this sheet's views and presenter. The map follows the
 * activity lifecycle, and each resume dispatches ReceivingStarted.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.ixratia.app.design.PAAButton
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class ShareKeyBottomSheet(activity: ComponentActivity, container: ViewGroup) :
    InflatedViewHolder(container, R.layout.bottomsheet_share_order_key),
    StateBinder,
    GoogleMap.OnMarkerClickListener {

    /**
     * Same inset on all four sides, taken from map_bounds_padding in init.
     */
    val mapPadding: Rect

    val dateCell: Cell = itemView.findViewById(R.id.share_order_key_date)
    val progressView: View = itemView.findViewById(R.id.share_order_key_progress)
    val mapView: MapView = itemView.findViewById(R.id.share_order_key_map)
    val allowButton: PAAButton = itemView.findViewById(R.id.share_order_key_allow)
    val cancelView: View = itemView.findViewById(R.id.share_order_key_cancel)
    val trackView: View = itemView.findViewById(R.id.share_order_key_track)
    val messageView: TextView = itemView.findViewById(R.id.share_order_key_message)

    val presenter: ShareKeyPresenter = ShareKeyPresenter(context)
    val dataFlow = FlowHolder()
    val eventFlow = FlowHolder()

    var marker: RoutePolyline? = null
    var selectedMarker: RoutePolyline? = null

    init {
        val padding = activity.resources.getDimensionPixelOffset(R.dimen.map_bounds_padding)
        mapPadding = Rect(padding, padding, padding, padding)
        trackView.clipToRoundedCorners(trackView.resources.getDimension(R.dimen.default_element_padding))
        cancelView.setOnClickListener {
            dispatch(SupportSheetAction.Close)
        }
        allowButton.setOnClickListener {
            dispatch(TrackUpdate.ShareKey)
        }

        // The renderer reads the view fields declared above, which Kotlin initializes before this
        // init block runs.
        bindState(this, ToShareKeyStateMapper, ShareKeyStateRenderer(this))
        MapViewUtils.bindMapLifecycle(mapView, activity.lifecycle, lifecycleCallbacks)
        mapView.isClickable = false
    }

    override fun onResume() {
        super.onResume()
        dispatch(ReceivingStarted)
    }

    /**
     * Returning true consumes marker clicks, so the map skips its default camera move and info
     * window.
     */
    override fun onMarkerClick(marker: Marker): Boolean = true
}
