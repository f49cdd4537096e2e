/*
 * Passes a parent ViewGroup and layout resource id straight to InflatedViewHolder, adding nothing.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.LayoutRes

internal class ViewGroupHolder(
    parent: ViewGroup, @LayoutRes viewId: Int
) : InflatedViewHolder(parent, viewId)
