/*
 * View holder for a chat message row that looks up its communication TextView once and keeps the
 * view's context.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ixratia.wheely.R

class MultiStopCommunicationViewHolder(val view: View) :
    ChatMessageViewHolder(view) {

    val context: Context = view.context
    val communicationText: TextView = view.findViewById(R.id.multi_stop_communication_text)
}
