/*
 * Chat message view holder that looks up its title and subtitle TextViews once, at construction,
 * from itemView.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.ixratia.wheely.R

internal class ZoneSnappingViewHolder(itemView: View) : ChatMessageViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.zone_snapping_point_title)
    val subtitleView: TextView = itemView.findViewById(R.id.zone_snapping_point_subtitle)
}
