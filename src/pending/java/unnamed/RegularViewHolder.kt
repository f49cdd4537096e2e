/*
 * View holder for a chat row with airport, railway and map action buttons plus start and end space
 * views, all looked up once when the holder is constructed.
 */
package unnamed

import android.content.Context
import android.view.View
import com.ixratia.app.design.ActionItem
import com.ixratia.wheely.R

class RegularViewHolder(view: View) : ChatMessageViewHolder(view), StateBinder {
    val context: Context = view.context

    val airportButton: ActionItem = view.findViewById(R.id.content_regular_airport_button)
    val railwayButton: ActionItem = view.findViewById(R.id.content_regular_railway_button)
    val mapButton: ActionItem = view.findViewById(R.id.content_regular_map_button)
    val startSpace: View = view.findViewById(R.id.content_regular_start_space)
    val endSpace: View = view.findViewById(R.id.content_regular_end_space)

    /**
     * The owner's state is cast to ActionsState, so binding this holder to any other state type
     * throws ClassCastException.
     */
    override fun getState(): ViewState = stateOwner().getState() as ActionsState
}
