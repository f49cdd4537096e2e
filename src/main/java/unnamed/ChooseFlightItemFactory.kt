/*
 * A chat list item that inflates the choose-your-flight layout and wraps it in a holder that adds
 * nothing to ChatMessageViewHolder.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

class ChooseFlightItemFactory : ViewItem<ChatMessageViewHolder>() {

    override val layoutId: Int
        get() = R.layout.item_choose_your_flight

    override fun createViewHolder(view: View): ChatMessageViewHolder = ChooseFlightViewHolder(view)

    class ChooseFlightViewHolder(view: View) : ChatMessageViewHolder(view)
}
