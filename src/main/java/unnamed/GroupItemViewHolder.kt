/*
 * View holder that passes its parent and layout id straight to InflatedViewHolder.
 */
package unnamed

import android.view.ViewGroup

class GroupItemViewHolder(
    viewGroup: ViewGroup,
    layoutId: Int,
) : InflatedViewHolder(viewGroup, layoutId)
