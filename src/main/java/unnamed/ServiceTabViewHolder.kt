/*
 * Looks up the title, square and subtitle views once in the constructor, so later binding reuses
 * them without searching the view again.
 */
package unnamed

import android.view.View
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R

class ServiceTabViewHolder(view: View) : ChatMessageViewHolder(view) {

    val title: Text = view.findViewById(R.id.service_tab_title)

    val square: View = view.findViewById(R.id.service_tab_square)

    val subtitle: Text = view.findViewById(R.id.service_tab_subtitle)
}
