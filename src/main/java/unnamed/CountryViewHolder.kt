// Written from its caller: TitleItem (a country's title row in the other cities' lists).
package unnamed

import android.view.View
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

/** A country's title row: its title cell and the divider above it. */
class CountryViewHolder(view: View) : ChatMessageViewHolder(view) {
    val titleView: Cell = view.findViewById(R.id.other_cities_country_title)
    val divider: View = view.findViewById(R.id.other_cities_country_divider)
}
