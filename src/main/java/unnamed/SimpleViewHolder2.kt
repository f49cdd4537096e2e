/*
 * Chat message view holder adding nothing beyond its base class.
 */
package unnamed

import android.view.View

class SimpleViewHolder2(view: View) : ChatMessageViewHolder(view)
