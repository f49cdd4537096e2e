/*
 * Shows one country heading in a list. The item supplies its layout and view holder, and binding
 * sets the title text and the divider visibility after the base binding.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

class TitleItem(
  private val title: String,
  id: Long
) : ViewItem<CountryViewHolder>(id) {

  override val layoutId: Int
        get() = R.layout.item_other_cities_country

  override fun createViewHolder(view: View) = CountryViewHolder(view)

  override fun bind(viewHolder: CountryViewHolder, listener: ((ViewItem<*>, View) -> Any?)?) {
    super.bind(viewHolder, listener)
    viewHolder.titleView.title = title
    // every country except the first one is separated by a divider
    viewHolder.divider.visibility = if (viewHolder.bindingAdapterPosition > 0) View.VISIBLE else View.GONE
  }
}
