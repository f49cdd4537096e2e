// Pending: a row of the delivery step's pictures (the pending DeliveryView's); DeliveryArtworkViewHolder and
// WheelyUrl.resolveUrlString are in no file.
package unnamed

import android.view.View

import com.ixratia.wheely.R

/**
 * List item showing one artwork image, resolved from a WheelyUrl and loaded into the holder's
 * artworkView.
 */
class DeliveryArtworkItem(
    val viewModel: WheelyUrl,
    val imageLoader: ImageLoader,
    id: Long
) : ViewItem<DeliveryArtworkViewHolder>(id) {

    override val layoutId: Int
        get() = R.layout.item_delivery_artwork

    override fun bind(viewHolder: DeliveryArtworkViewHolder, payload: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(viewHolder, payload)
        // The loading state is shown before the request starts, and the lambda given to
        // imageLoader.load turns it off again.
        setLoading(viewHolder, true)
        val imageUrl = viewModel.resolveUrlString()
        imageLoader.load({ setLoading(viewHolder, false) }, imageUrl).into(viewHolder.artworkView)
    }

    override fun createViewHolder(view: View): DeliveryArtworkViewHolder {
        return DeliveryArtworkViewHolder(view)
    }

    companion object {
        @JvmStatic
        fun setLoading(vh: DeliveryArtworkViewHolder, isLoading: Boolean) {
            vh.progressView.visibility = if (isLoading) View.VISIBLE else View.GONE
            vh.overlayView.visibility = if (!isLoading) View.INVISIBLE else View.VISIBLE
        }
    }
}
