package unnamed

import android.view.View
import com.ixratia.wheely.R

class PaymentMethodItem(
    val item: HistoryItem, id: Long,
    val imageLoader: ImageLoader,
) : ViewItem(id) {

    // Avatar size: 32dp in pixels.
    val imageSize = imageLoader.context.dimensionPixelSizeFromDpInt(32)

    override fun bind(y: ChatMessageViewHolder, ke: Function2<Recipe3, Int, Unit>?) {
        // The holder must be the HistoryItemViewHolder built by createViewHolder; any other type
        // throws here.
        val content = y as HistoryItemViewHolder
        super.bind(content, ke)
        val item = item
        val title = item.title
        val titleEmpty = title.isEmpty()
        with(content.cell) {
            // An empty title hides the cell but is still set, so a reused row keeps no old title.
            visibility = if (titleEmpty) View.GONE else View.VISIBLE
            setTitle(title)
        }

        val info = item.info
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
                val placeholder = method is PaymentMethod.Placeholder
                // Placeholder, None and cards whose cardDetails is "card_deleted" become INVISIBLE
                // and keep their space; only a null method uses GONE.
                visibility =
                    if (!placeholder && !(method is PaymentMethod.Card && method.cardDetails == "card_deleted") && method !is PaymentMethod.None
                    ) View.VISIBLE else View.INVISIBLE
                val brand = method is PaymentMethod.Card
                val icon: Int? = when {
                    brand -> {
                        when ((method as PaymentMethod.Card).brand) {
                            is CardBrand.Primary -> 2131232128
                            CardBrand.Mastercard -> R.drawable.payment_icons_mastercard
                            CardBrand.Amex -> R.drawable.payment_icons_amex
                            CardBrand.DinersClub -> R.drawable.payment_icons_diners_club
                            CardBrand.Mir -> R.drawable.payment_icons_mir
                            CardBrand.Other, CardBrand.Unsupported -> R.drawable.payment_icons_placeholder
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    method is PaymentMethod.Account -> 2131232122
                    placeholder -> R.drawable.payment_icons_placeholder
                    method is PaymentMethod.GooglePay -> R.drawable.payment_icons_google_pay
                    method is PaymentMethod.ApplePay -> R.drawable.payment_icons_apple_pay
                    method is PaymentMethod.None -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                with(backgroundView) {
                    // None has no icon, so the drawable is cleared instead of keeping one from an
                    // earlier bind.
                    if (icon != null) {
                        setImageResource(icon)
                    } else {
                        setImageDrawable(null)
                    }
                }
                // Only cards show a number; other methods clear it so a reused row shows none.
                cardNumberView.text = if (brand) {
                    (method as PaymentMethod.Card).number
                } else {
                    ""
                }
                // Outline, clipping and elevation all follow hasOutline; without it the outline is
                // null and elevation resets to 0.
                val hasOutline = method.hasOutline()
                val outlineMode = if (hasOutline) mode else null
                outlineProvider = outlineMode?.run {
                    // shadowRadius and elevation are given in dp and converted to pixels here.
                    val radius = dpToPxFloat(shadowRadius, context)
                    RoundedOutlineProvider(radius)
                }
                clipToOutline = hasOutline
                elevation = outlineMode?.run {
                    dpToPxFloat(this.elevation, context)
                } ?: 0F
            } else {
                visibility = View.GONE
            }
        }

        with(content.detailsView) {
            text = item.details
            visibility = if (item.details != null) View.VISIBLE else View.GONE
        }

        with(content.headerView) {
            text = item.note
            visibility = if (item.note != null) View.VISIBLE else View.GONE
        }

        // The divider shows whenever details, note or the action view is shown.
        content.divider.visibility = if (item.details != null || item.note != null || item.flag) View.VISIBLE else View.GONE

        val image = item.image
        val imageView = content.imageView
        imageView.visibility = if (image !is AvatarImage.None) View.VISIBLE else View.GONE
        when (image) {
            AvatarImage.None -> imageView.clearImage()
            is AvatarImage.Remote -> {
                val request = imageLoader.load(null, image.url)
                // Caps the load at imageSize pixels per side and shows the placeholder until it
                // finishes.
                request.createMipmaps = true
                request.maxSize = Pair(imageSize, imageSize)
                request.placeholder = R.drawable.chauffeur_placeholder
                request.onSuccess = ImageViewCallback(3, imageView)
                request.onError = ImageViewErrorCallback(1, imageView)
                request.into(imageView)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        with(content.titleView) {
            val subtitle = item.subtitle
            visibility = if (subtitle != null) View.VISIBLE else View.GONE
            text = subtitle
        }
        // flag controls both this view and the divider above.
        content.actionView.visibility = if (item.flag) View.VISIBLE else View.GONE
    }

    override fun createViewHolder(view: View): ChatMessageViewHolder = HistoryItemViewHolder(view)

    override fun getLayoutId(): Int = R.layout.item_history
}
