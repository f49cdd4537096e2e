package unnamed

import android.view.View
import com.ixratia.wheely.R

/**
 * The favourite search's row that opens the map pick (written: the first commit's is lost; the ride catalog's
 * PickOnMapItem on the same layout): a tap reaches the adapter's listener, which sends its action.
 */
internal class ChooseOnMapItem(id: Long, val action: LocationPickerEvent.OpenPickFromMap) : ViewItem<ChatMessageViewHolder>(id) {
    override val layoutId: Int
        get() = R.layout.item_choose_on_map

    override fun createViewHolder(view: View) = ChatMessageViewHolder(view)
}
