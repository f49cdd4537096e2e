/*
 * ChatMessageViewHolder subclass that adds no behavior beyond holding the given itemView.
 */
package unnamed

import android.view.View

class SimpleViewHolder3(itemView: View) : ChatMessageViewHolder(itemView)
