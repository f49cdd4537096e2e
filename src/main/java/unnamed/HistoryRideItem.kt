package unnamed

import android.view.View
import com.ixratia.wheely.R

/**
 * The history list's row for one past ride (the first commit's PaymentMethodItem over HistoryItem: RideItem's fields
 * title = date, info = paymentInfo, details = pickupAddress, note = destinationAddress, image = driverAvatar,
 * subtitle = passenger, flag = isDelivery).
 */
class HistoryRideItem(
    val item: RideItem, id: Long,
    val imageLoader: ImageLoader,
) : ViewItem<ChatMessageViewHolder>(id) {

    // Avatar size: 32dp in pixels.
    val imageSize = imageLoader.context.dpToPx(32)

    override fun bind(y: ChatMessageViewHolder, ke: ((ViewItem<*>, View) -> Any?)?) {
        // The holder must be the HistoryItemViewHolder built by createViewHolder; any other type
        // throws here.
        val content = y as HistoryItemViewHolder
        super.bind(content, ke)
        val item = item
        val title = item.date
        val titleEmpty = title.isEmpty()
        with(content.cell) {
            // An empty title hides the cell but is still set, so a reused row keeps no old title.
            visibility = if (titleEmpty) View.GONE else View.VISIBLE
            this.title = title
        }

        val info = item.paymentInfo
        with(content.subtitleView) {
            setTextColor(info.color)
            val text = info.text
            // Null or empty text hides the subtitle, but the text is assigned either way.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.text = text
        }

        with(content.paymentIcon) {
            val method = info.paymentMethod
            if (method != null) {
                visibility = View.VISIBLE
                // The icon, the card number and the outline: PaymentMethodIconView.bind.
                bind(method)
            } else {
                visibility = View.GONE
            }
        }

        with(content.detailsView) {
            text = item.pickupAddress
            visibility = if (item.pickupAddress != null) View.VISIBLE else View.GONE
        }

        with(content.headerView) {
            text = item.destinationAddress
            visibility = if (item.destinationAddress != null) View.VISIBLE else View.GONE
        }

        // The divider shows whenever details, note or the action view is shown.
        content.divider.visibility = if (item.pickupAddress != null || item.destinationAddress != null || item.isDelivery) View.VISIBLE else View.GONE

        val image = item.driverAvatar
        val imageView = content.imageView
        imageView.visibility = if (image !is DriverAvatar.None) View.VISIBLE else View.GONE
        when (image) {
            DriverAvatar.None -> imageView.clear()
            is DriverAvatar.Photo -> {
                val request = imageLoader.load(null, image.url)
                // Caps the load at imageSize pixels per side and shows the placeholder until it
                // finishes. The first commit also asked for mipmaps and set success and error
                // callbacks (ImageViewCallback(3, imageView), ImageViewErrorCallback(1, imageView)):
                // lost, no file holds them or says what they do.
                request.maxSize = Pair(imageSize, imageSize)
                request.placeholder = R.drawable.chauffeur_placeholder
                request.into(imageView)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        with(content.titleView) {
            val subtitle = item.passenger
            visibility = if (subtitle != null) View.VISIBLE else View.GONE
            text = subtitle
        }
        // flag controls both this view and the divider above.
        content.actionView.visibility = if (item.isDelivery) View.VISIBLE else View.GONE
    }

    override fun createViewHolder(view: View): ChatMessageViewHolder = HistoryItemViewHolder(view)

    override val layoutId: Int
        get() = R.layout.item_history
}
