/*
 * Chat message view holder for the empty-previous item that adds no behaviour.
 */
package unnamed

import android.view.View

class EmptyPreviousViewHolder(itemView: View) : ChatMessageViewHolder(itemView)
