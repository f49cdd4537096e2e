package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.MapView
import com.ixratia.app.design.PAAButton
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class ShareKeyBottomSheet(activity: BaseActivity, container: ViewGroup) :
    InflatedViewHolder(container, R.layout.bottomsheet_share_order_key),
    StateBinder,
    ScreenStateHolder {

    /**
     * Same inset on all four sides, taken from map_bounds_padding.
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
            dispatch(ShareKeyEvents.CancelClicked)
        }
        allowButton.setOnClickListener {
            dispatch(ShareKeyEvents.AllowClicked)
        }

        // From here on, state changes go through ToShareKeyStateMapper into ShareKeyStateRenderer,
        // which updates these views.
        bindState(this, ToShareKeyStateMapper, ShareKeyStateRenderer(this))
        // The map follows the activity lifecycle. Clicks are turned off so the map only displays
        // and does not react to taps.
        MapViewUtils.bindMapLifecycle(mapView, activity.lifecycle, savedState)
        mapView.isClickable = false
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not only the first one.
        dispatch(ShareKeyActions.Resumed)
    }

    /**
     * Accepts every item without checking it.
     */
    override fun canHandle(item: ApiObjectWrapper): Boolean = true
}
