/*
 * View holder that adds no view lookups or behaviour to ChatMessageViewHolder.
 */
package unnamed

import android.view.View

class SimpleViewHolder4(view: View) : ChatMessageViewHolder(view) {
}
