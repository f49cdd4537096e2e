/*
 * List item for a spacer row in the passenger picker that cannot be clicked, held by a plain
 * SimpleViewHolder.
 */
package unnamed

import android.view.View

import com.ixratia.wheely.R

class PassengerPickerSpaceItem : ViewItem<ChatMessageViewHolder>() {

    override val layoutId: Int
        get() = R.layout.item_passenger_picker_space

    override val isClickable: Boolean
        get() = false

    override fun createViewHolder(itemView: View): ChatMessageViewHolder = SimpleViewHolder(itemView)
}
