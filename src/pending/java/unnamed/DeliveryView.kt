// Pending: nothing in the build shows it. It is the map's delivery step (OrderStepState.Delivery, built in
// ResultHandler4 case 0 and RideErrorSheet.2), which no file creates: the reducer that would turn CheckoutEvent.Update
// (pickup, deliver-to, time, offer) into a DeliveryState is lost, and CheckoutEvent.Update's only sender,
// PickupLocationMapper, is built by no file. Names in no file: DeliveryAction, DeliveryMiddleware, DeliveryImageAdapter,
// DeliveryImageItem, DeliveryImageData, DeliveryModalContent, DeliveryLoadingEffect, DeliveryOrderEffect, OrderEffect,
// ErrandServicesApi, OrdersApi, ArtworkPageChangeCallback, ArtworkPageTransformer, ScreenLifecycleOwner, ScrollLock,
// TimeCalculator, ScreenStateHandlers, ValueMappers, applyInsetsPadding, getBlack400.
package unnamed

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

/**
 * Screen for the delivery step. It wires an artwork pager and registers delivery middleware in the
 * shared store for as long as the screen lives. It reloads errand services whenever it becomes
 * visible, and onStateChange redraws the artwork, header, description, details and order button
 * from each DeliveryState.
 */
class DeliveryView(
    activity: FragmentActivity,
    modalViewContainer: ViewGroup,
    container: ViewGroup,
    val rideContext: RideContext
) : BaseScreen(container, R.layout.view_delivery, null), StateBinder {

    private val artworkPager = rootView.findViewById<ViewPager2>(R.id.delivery_artwork_pager)
    private val artworkAdapter = DeliveryImageAdapter<DeliveryImageItem>(true)
    private val timeCalculator = TimeCalculator()
    private val artworkStartEndMargin: Int = context.resources.getDimensionPixelSize(R.dimen.delivery_artwork_start_end_margin)
    /**
     * How much of the neighbouring pages stays visible: twice the start/end margin minus the gap
     * between items, e.g. 24 px and 8 px give 40 px.
     */
    private val artworkPeekMargin: Int = (2 * artworkStartEndMargin) - context.resources.getDimensionPixelSize(R.dimen.delivery_artwork_between_intems_margin)
    private val sideOffsetRatio = 0.4f
    /**
     * The two ratios always add up to 1: 0.6 for the centre and 0.4 for the sides.
     */
    private val centerOffsetRatio = 1 - sideOffsetRatio
    private val headerCell = rootView.findViewById<LargeCell>(R.id.delivery_header_cell)
    private val descriptionCell = rootView.findViewById<MediumCell>(R.id.delivery_description_cell)
    private val detailsCell = rootView.findViewById<MediumCell>(R.id.delivery_details_cell)
    private val orderButton = rootView.findViewById<BigButton>(R.id.delivery_order_button)
    /**
     * Ties the content scroll view to the order button, which acts as its footer.
     */
    private val scrollLock = ScrollLock(
        scrollView = rootView.findViewById(R.id.delivery_content_scroll),
        scrollLockFooterView = orderButton
    )

    // Resolved from the injector on each access
    private val imageLoader: ImageLoader by ReadOnlyProperty<Any, ImageLoader> { _, _ ->
        val imageLoaderClass = ImageLoader::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(imageLoaderClass)) {
            DependencyKey.OfType(typeOf<ImageLoader>())
        } else {
            DependencyKey.OfClass(imageLoaderClass)
        }
        // Because the lookup repeats on each read, onStateChange performs one provider lookup for
        // every image it maps.
        component.getProvider(key).get() as ImageLoader
    }
    private val emphasisedTextColor = context.getColor(R.color.emphasised_text_base)
    private val textColor = context.getColor(R.color.text_base)
    /**
     * The modal content receives the activity, the modal container and this screen, and the host
     * follows the screen's lifecycle.
     */
    private val modalHost = ModalContentHost(lifecycle, DeliveryModalContent(activity, modalViewContainer, this))

    private val backgroundDrawable = ColorDrawable(context.getBlack400(R.color.black_400))

    init {
        applyInsetsPadding(detailsCell, false, true, 5)
        applyInsetsPadding(orderButton, false, true, 5)
        scrollLock.setup()
        with(artworkPager) {
            adapter = artworkAdapter
            // Keeps two pages on each side of the current one alive, so neighbours already exist
            // when the page transformer offsets them.
            offscreenPageLimit = 2
            // Removes the overscroll effect from the pager's inner RecyclerView.
            getRecyclerView().overScrollMode = View.OVER_SCROLL_NEVER
            setPageTransformer(ArtworkPageTransformer(this@DeliveryView))
            registerOnPageChangeCallback(ArtworkPageChangeCallback(this@DeliveryView))
        }

        // Dependencies are looked up by type for parameterized classes, by class otherwise
        val errandServicesApiClass = ErrandServicesApi::class
        val errandServicesApiKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(errandServicesApiClass)) {
            DependencyKey.OfType(typeOf<ErrandServicesApi>())
        } else {
            DependencyKey.OfClass(errandServicesApiClass)
        }
        val errandServicesApi = component.getProvider(errandServicesApiKey).get() as ErrandServicesApi
        val injectedImageLoaderClass = ImageLoader::class
        val injectedImageLoaderKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(injectedImageLoaderClass)) {
            DependencyKey.OfType(typeOf<ImageLoader>())
        } else {
            DependencyKey.OfClass(injectedImageLoaderClass)
        }
        // This second ImageLoader lookup is separate from the imageLoader property and is used
        // only by the loading effect.
        val injectedImageLoader = component.getProvider(injectedImageLoaderKey).get() as ImageLoader
        val loadingEffect = DeliveryLoadingEffect(scope, errandServicesApi, injectedImageLoader)
        val ordersApiClass = OrdersApi::class
        val ordersApiKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(ordersApiClass)) {
            DependencyKey.OfType(typeOf<OrdersApi>())
        } else {
            DependencyKey.OfClass(ordersApiClass)
        }
        val ordersApi = component.getProvider(ordersApiKey).get() as OrdersApi
        val orderEffect = OrderEffect(scope, ordersApi)
        // The loading effect and the order effect are combined into one middleware; the order
        // effect also receives this screen.
        val middleware = DeliveryMiddleware(loadingEffect, DeliveryOrderEffect(orderEffect, this))

        // The middleware is registered in the store while the screen lives
        val store = StateBinder.store
        // The middleware is attached on create and removed on destroy. detach starts as a no-op,
        // so a destroy without a prior create changes nothing.
        lifecycle.addObserver(object : ScreenLifecycleOwner.Observer {
            var detach: () -> Unit = {}

            override fun onResume() {}

            override fun onDestroy() {
                detach()
            }

            override fun onCreate() {
                middleware.attach(store)
                // Removal rebuilds the same Pair; Pair compares by value, so remove finds the
                // entry added here.
                store.middlewares.add(Middleware::class to middleware)
                detach = {
                    store.middlewares.remove(Middleware::class to middleware)
                    middleware.detach()
                }
            }
        })

        // onStateChange receives the DeliveryState picked out by the selectors.
        bind(this, StateSelectors(2, this), ::onStateChange)
        bindMapped(this, ScreenSelectors(7, this), ValueMappers(5), ScreenStateHandlers(2, this))
    }

    override fun onVisible() {
        // Errand services are reloaded each time the screen becomes visible, before the base class
        // handles visibility.
        dispatch(DeliveryAction.ReloadErrandServices(rideContext))
        super.onVisible()
    }

    override val backgroundScreenDrawable: Drawable
        get() = backgroundDrawable

    override val state: State
        get() = store.state

    private fun onStateChange(state: DeliveryState) {
        val images = state.images
        if (!images.isNullOrEmpty()) {
            val items = images.map {
                DeliveryImageData(
                    it.url,
                    imageLoader,
                    timeCalculator.calculate(it)
                )
            }
            // Read before submit so that it holds the previous page count; when the count is
            // unchanged, the pager is asked for a new layout explicitly.
            val oldCount = artworkAdapter.list.size
            artworkPager.visibility = View.VISIBLE
            artworkAdapter.submit(items)
            if (oldCount == items.size) artworkPager.requestLayout()
        } else {
            // Null or empty images hide the pager and empty its adapter.
            artworkPager.visibility = View.GONE
            artworkAdapter.list.clear()
            artworkAdapter.notifyDataSetChanged()
        }

        val delivery = state.delivery
        headerCell.setTitle(delivery.title)

        val fare = state.fare
        // Fixed fares show the discounted value when present and the full value otherwise, tariffs
        // show their minimum, and any other fare yields no price, which hides the subtitle.
        val priceValue = when (fare) {
            is Fare.Fixed -> (fare.value_discounted ?: fare.value) to fare.currency_code
            is Fare.Tariff -> fare.minimum to fare.currency_code
            else -> null
        }
        val price = priceValue?.let {
            PriceFormatter.formatWithSymbol(localeOf(context), it.first, it.second, true)
        }
        val membershipData = state.membershipData
        // When the service is restricted to members, the subtitle is the members-only text in the
        // emphasised colour, then a spaced dot and the price in the normal colour; otherwise it is
        // only the price.
        if (!price.isNullOrEmpty()) {
            headerCell.showSubtitle = true
            val subtitleText = SpanBuilder()
            if (membershipData.service_restricted) {
                subtitleText.pushSpan(ForegroundColorSpan(emphasisedTextColor))
                subtitleText.append(context.getString(R.string.delivery_members_only_text))
                subtitleText.popSpan()
                subtitleText.pushSpan(ForegroundColorSpan(textColor))
                subtitleText.appendSpace()
                subtitleText.append("·")
                subtitleText.appendSpace()
                subtitleText.popSpan()
            }
            subtitleText.pushSpan(ForegroundColorSpan(textColor))
            subtitleText.append(price)
            subtitleText.popSpan()
            headerCell.subtitle = subtitleText.build()
        } else {
            headerCell.showSubtitle = false
        }

        // Each link match is replaced by its title, made clickable with the link's url
        val text = delivery.text
        var description: CharSequence = text
        val onLinkClick = LinkClickHandlers(6, this)
        val firstMatch = linkRegex.find(text, 0)
        if (firstMatch != null) {
            val length = text.length
            val builder = SpannableStringBuilder()
            var match: MatchResult = firstMatch
            var index = 0
            do {
                // Copies the plain text between the end of the previous match and the start of
                // this one.
                builder.append(text, index, match.range.first)
                val start = builder.length
                val titleGroup = match.groupValues[1]
                // The first and last characters of each captured group are dropped, e.g. a group
                // "xTermsx" gives "Terms"; the url is trimmed as well.
                val title = titleGroup.substring(1, titleGroup.length - 1)
                val urlGroup = match.groupValues[2]
                val url = urlGroup.substring(1, urlGroup.length - 1).trim()
                builder.append(title)
                val end = title.length + start
                // SPAN_INCLUSIVE_EXCLUSIVE makes the span cover exactly the title, so text
                // appended after it stays outside the link.
                builder.setSpan(LinkSpan(onLinkClick, url), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // index moves just past the match, so the next copy starts after it.
                index = match.range.last + 1
                val next = match.next()
                // When there is no next match, match keeps the last one and the loop ends on the
                // while condition.
                if (next != null) match = next
            } while (index < length && next != null)
            // Any text after the last match is kept as plain text.
            if (index < length) {
                builder.append(text, index, length)
            }
            description = builder
        }
        descriptionCell.setTitle(description)

        detailsCell.apply {
            // The details cell is clickable only when state.url gives a non-null LegalUrl;
            // otherwise its listener is removed and clicks are turned off.
            state.url?.LegalUrl()?.let { url ->
                setOnClickListener(UrlClickListeners(this@DeliveryView, 1, url))
            } ?: run {
                setOnClickListener(null)
                isClickable = false
            }
        }

        orderButton.apply {
            setTitle(delivery.button_text)
            // Out of stock takes priority, so the button is disabled even for restricted members.
            // Only when both the service and the user are restricted does the button show its icon
            // and use the alternative click handler.
            when {
                state.outOfStock -> {
                    this.setShowIcon(false)
                    isEnabled = false
                    setOnClickListener(null)
                }
                membershipData.service_restricted && membershipData.user_restricted -> {
                    this.setShowIcon(true)
                    isEnabled = true
                    setOnClickListener(ViewClickListeners(3, this@DeliveryView))
                }
                else -> {
                    this.setShowIcon(false)
                    isEnabled = true
                    setOnClickListener(ButtonClickListeners(2, this@DeliveryView))
                }
            }
        }
    }
}
