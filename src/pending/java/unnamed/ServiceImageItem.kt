/*
 * A list item that shows a service image. Binding casts the holder to ServiceViewHolder, applies
 * the stored fraction and loads the resolved URL into the image view. It then keeps the holder in
 * boundHolder.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

internal class ServiceImageItem(
    private val service: ServiceImage,
    private val imageLoader: ImageLoader,
    private var fraction: Float,
    id: Long
) : ViewItem<ChatMessageViewHolder>(id) {
    var boundHolder: ServiceViewHolder? = null

    override val layoutId: Int
        get() = R.layout.item_service_picker_service_image

    override fun createViewHolder(view: View) = ServiceViewHolder(view)

    override fun bind(viewHolder: ChatMessageViewHolder, payload: ((ViewItem<*>, View) -> Any?)?) {
        // This cast throws if any other ChatMessageViewHolder subtype is passed in.
        viewHolder as ServiceViewHolder
        super.bind(viewHolder, payload)

        viewHolder.imageView.setFraction(fraction)

        val url = service.url.resolveUrlString()
        imageLoader.loadUrl(null, url).into(viewHolder.imageView)

        boundHolder = viewHolder
    }
}
