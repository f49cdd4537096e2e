/*
 * Wraps an item view in ChatMessageViewHolder, adding no behavior.
 */
package unnamed

import android.view.View

class ChatMessageItemViewHolder(itemView: View) : ChatMessageViewHolder(itemView)
