/*
 * View holder that adds nothing to BaseViewHolder and only passes the view on to it.
 */
package unnamed

import android.view.View

class ViewHolderAdapter(
    view: View
) : BaseViewHolder(view)
