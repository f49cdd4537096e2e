/*
 * Concrete ChatMessageViewHolder that adds nothing and only passes the view on.
 */
package unnamed

import android.view.View

internal class ViewHolderWrapper(view: View) : ChatMessageViewHolder(view)
