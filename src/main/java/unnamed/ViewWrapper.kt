/*
 * Chat message view holder that adds nothing to its base class.
 */
package unnamed

import android.view.View

internal class ViewWrapper(
  view: View
) : ChatMessageViewHolder(view)
