// Written from its callers: ViewHolderFactory (the home ride stack's view for RideListItem.Placeholder). Its list from
// BranchFunction case 1 (one row per active order, over the orders and the chat channels), its book-more button
// ActionClickListener case 0; a row's tap is HomeEvent.OpenActiveOrder (ActionReducer8 tracks that order).
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.transform.CircleCropTransformation
import com.ixratia.wheely.R

/** The home screen's list of the active rides, shown while several orders are active. */
class PlaceholderView(container: ViewGroup) : BaseScreen(container, R.layout.view_ride_placeholder), StateBinder {

    private val imageLoader by ImageLoaderDelegate(SerializableTypeRegistry)
    private val rows = RowAdapter()
    private val siteFormatter: SiteFormatter by inject()

    init {
        val formatter = ActiveRideTitleFormatter(context, siteFormatter, DurationFormatter(context))
        val mapper = BranchFunction(1, RideListState(ZeProvider(formatter)))
        view.findViewById<RecyclerView>(R.id.ride_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rows
        }
        view.findViewById<View>(R.id.ride_list_book_more).setOnClickListener(ActionClickListener(0, this))
        bindState(this, { Pair2(it.activeOrders().orEmpty(), it.chatChannels().orEmpty()) }) { ridesAndChats ->
            @Suppress("UNCHECKED_CAST")
            rows.submit(mapper.invoke(ridesAndChats) as List<ActiveRideViewModel>)
        }
    }

    private class Row(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById(R.id.active_ride_item_photo)
        val title: TextView = view.findViewById(R.id.active_ride_item_title)
        val pickup: TextView = view.findViewById(R.id.active_ride_item_pickup)
        val dropoff: TextView = view.findViewById(R.id.active_ride_item_dropoff)
        val passenger: TextView = view.findViewById(R.id.active_ride_item_passenger)
        val unread: View = view.findViewById(R.id.active_ride_item_unread)
    }

    private inner class RowAdapter : RecyclerView.Adapter<Row>() {
        private var items: List<ActiveRideViewModel> = emptyList()

        fun submit(list: List<ActiveRideViewModel>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.item_active_ride, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            holder.pickup.text = item.pickup
            holder.dropoff.text = item.dropoff
            holder.passenger.text = item.passenger
            holder.passenger.visibility = if (item.passenger == null) View.GONE else View.VISIBLE
            holder.unread.visibility = if (item.showUnreadIndicator) View.VISIBLE else View.GONE
            val photo = item.driverPhotoState
            holder.photo.visibility = if (photo is DriverPhotoState.None) View.GONE else View.VISIBLE
            if (photo is DriverPhotoState.Loading) holder.photo.setImageResource(R.drawable.chauffeur_placeholder)
            if (photo is DriverPhotoState.Url) {
                imageLoader.load(listOf(CircleCropTransformation()), photo.url).apply {
                    placeholder = R.drawable.chauffeur_placeholder
                }.into(holder.photo)
            }
            holder.itemView.setOnClickListener { dispatch(HomeEvent.OpenActiveOrder(item.id)) }
        }
    }

    // Back here is home's: the store's back action (ActionReducer8 closes what is open).
    override fun handleBackPress() = dispatch(EmptyContextHolder)
}
