/*
 * A ChatMessageViewHolder with no behavior of its own beyond the base.
 */
package unnamed

import android.view.View

class SimpleViewHolder5(view: View) : ChatMessageViewHolder(view)
