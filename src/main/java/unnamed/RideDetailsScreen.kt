/*
 * Shows the details of one past ride or delivery order in a modal view and keeps them in step with
 * the app state. The init block binds state selectors. Built order details go through
 * RideDetailsStateMapper, and onStateChange redraws the sections: text, visibility and click
 * handlers. Separate bindings drive the loading spinner, the track map, the transactions list,
 * tracked-order updates and the rating modal. Taps become RideDetailsAction or TripAction
 * dispatches, served by a RideDetailsMiddleware that init registers, together with a repository
 * and two document downloaders. onStop clears the marker states, and onResume asks again for the
 * sheet factory.
 */
package unnamed

import android.graphics.Rect
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import com.google.android.gms.maps.MapView
import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.isDelivery
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.widget.WheelyTextView
import com.ixratia.wheely.R

import kotlinx.coroutines.launch
import kotlin.reflect.typeOf

/**
 * The modal uses the view_ride_details layout with the app name as its title resource. The
 * StateBinder side is what the init block's bindState, bindDistinct and dispatch calls run
 * against.
 */
class RideDetailsScreen(
    activity: BaseActivity,
    internal val listener: OrderContext?,
    modalViewContainer: ViewGroup,
    container: ViewGroup,
) : ModalView(
        container = container,
        nameRes = R.string.app_name,
        contentRes = R.layout.view_ride_details,
    ),
    StateBinder {
        /**
         * One dimension is used for all four sides, so a padding of 24 px gives Rect(24, 24, 24,
         * 24).
         */
        private val mapPadding: Rect = activity.resources
            .getDimensionPixelOffset(R.dimen.map_bounds_padding)
            .let { padding -> Rect(padding, padding, padding, padding) }

        /**
         * A fixed screen name, independent of the nameRes passed to ModalView.
         */
        override val name: String = "Ride Details"
        /**
         * scrollView and progressView swap visibility: the loading binding shows the spinner, and
         * onStateChange shows the content again.
         */
        private val scrollView: View = contentView.findViewById(R.id.ride_details_scroll)
        private val progressView: View = contentView.findViewById(R.id.ride_details_progress)

        /**
         * The track container is shown by the init binding only while a loaded map state carries a
         * track.
         */
        private val trackView = contentView.findViewById<View>(R.id.ride_details_track)
        private val trackMap: MapView = contentView.findViewById(R.id.ride_details_track_map)

        private val scheduledLabel: Cell = contentView.findViewById(R.id.ride_details_scheduled_label)
        private val scheduledValue: Cell = contentView.findViewById(R.id.ride_details_scheduled)

        private val routeLabel: Cell = contentView.findViewById(R.id.ride_details_route_label)
        private val rideNumberCell: Cell = contentView.findViewById(R.id.ride_details_ride_number)
        /**
         * The trailing text and the trailing icon of the ride-number cell are alternatives;
         * onStateChange shows exactly one of them.
         */
        private val rideNumberText: TextView = rideNumberCell.findViewById(R.id.cell_trailing_text)
        private val rideNumberIcon: View = rideNumberCell.findViewById(R.id.cell_trailing_icon)

        private val pickupCell: Cell = contentView.findViewById(R.id.ride_details_pickup)
        private val point1Cell: Cell = contentView.findViewById(R.id.ride_details_point1)
        private val point2Cell: Cell = contentView.findViewById(R.id.ride_details_point2)
        private val point3Cell: Cell = contentView.findViewById(R.id.ride_details_point3)
        private val point4Cell: Cell = contentView.findViewById(R.id.ride_details_point4)

        private val fareLabel: Cell = contentView.findViewById(R.id.ride_details_fare_label)
        private val fareClassCell: Cell = contentView.findViewById(R.id.ride_details_fare_class)
        /**
         * Receives the service name of the fare whenever fare details exist.
         */
        private val fareClassName: TextView =
            fareClassCell.findViewById(R.id.trail_ride_details_fare_class_name)

        private val fareCell: Cell = contentView.findViewById(R.id.ride_details_fare_price)
        /**
         * Switched to vertical for a price range and to horizontal otherwise, so a range sits
         * above the struck-through price instead of beside it.
         */
        private val farePriceLayout: LinearLayout =
            fareCell.findViewById(R.id.trail_ride_details_fare_price)
        private val farePriceMain: TextView =
            fareCell.findViewById(R.id.trail_ride_details_fare_price_main)
        private val farePriceSecondary: TextView =
            fareCell.findViewById(R.id.trail_ride_details_fare_price_secondary)

        private val fareFooter: TextView = contentView.findViewById(R.id.ride_details_fare_footer)

        private val optionsLabel: Cell = contentView.findViewById(R.id.ride_details_options_label)
        private val optionsDelivery: Cell = contentView.findViewById(R.id.ride_details_options_delivery)

        private val chauffeurLabel: Cell = contentView.findViewById(R.id.ride_details_chauffeur_label)
        private val chauffeurCell: Cell = contentView.findViewById(R.id.ride_details_chauffeur)
        private val vehicleCell: Cell = contentView.findViewById(R.id.ride_details_vehicle)
        /**
         * The copy indicator inside the vehicle cell; its visibility matches whether tapping the
         * cell dispatches CopyVehicle.
         */
        private val vehicleCopy = vehicleCell.findViewById<View>(R.id.trail_copy)

        private val timeLabel: Cell = contentView.findViewById(R.id.ride_details_time_label)
        private val waitingTimeCell: Cell = contentView.findViewById(R.id.ride_details_waiting_time)
        /**
         * Both time cells hold a view with the same id, so each value view is looked up inside its
         * own cell to get two distinct views.
         */
        private val waitingTimeValue: WheelyTextView =
            waitingTimeCell.findViewById(R.id.trail_ride_details_time_value_view)
        private val servingTimeCell: Cell = contentView.findViewById(R.id.ride_details_serving_time)
        private val servingTimeValue: WheelyTextView =
            servingTimeCell.findViewById(R.id.trail_ride_details_time_value_view)

        private val ratingLabel: Cell = contentView.findViewById(R.id.ride_details_rating_label)
        private val ratingCell: Cell = contentView.findViewById(R.id.ride_details_rating)
        private val feedbackCell: Cell = contentView.findViewById(R.id.ride_details_feedback)

        private val paymentLabel: View = contentView.findViewById(R.id.ride_details_payment_label)
        private val paymentMethodCell: Cell = contentView.findViewById(R.id.ride_details_payment_method)
        private val processingFaq: WheelyTextView =
            contentView.findViewById(R.id.ride_details_processing_faq)

        private val commentLabel: Cell = contentView.findViewById(R.id.ride_details_comment_label)
        private val commentCell: Cell = contentView.findViewById(R.id.ride_details_comment)

        private val passengerLabel: Cell = contentView.findViewById(R.id.ride_details_passenger_label)
        private val passengerCell: Cell = contentView.findViewById(R.id.ride_details_passenger)

        private val meetAndGreetLabel: Cell = contentView.findViewById(R.id.ride_details_meet_and_greet_label)
        private val meetAndGreetCell: Cell = contentView.findViewById(R.id.ride_details_meet_and_greet)

        private val noteLabel: Cell = contentView.findViewById(R.id.ride_details_note_label)
        private val noteCell: Cell = contentView.findViewById(R.id.ride_details_note)

        private val legalCell: Cell = contentView.findViewById(R.id.ride_details_legal)
        private val termsCell: Cell = contentView.findViewById(R.id.ride_details_terms)
        private val rebookCell: Cell = contentView.findViewById(R.id.ride_details_rebook)
        private val customerSupportCell: Cell =
            contentView.findViewById(R.id.ride_details_customer_support)
        private val deleteCell: Cell = contentView.findViewById(R.id.ride_details_delete)

        private val totalCell: Cell = contentView.findViewById(R.id.ride_details_total)
        private val totalAmount: WheelyTextView = totalCell.findViewById(R.id.total_amount)
        /**
         * A gap above the receipt buttons, shown only when the view-receipt or download-receipt
         * button is visible.
         */
        private val spaceBeforeReceipt: Space =
            contentView.findViewById(R.id.ride_details_space_before_receipt)
        private val viewReceiptButton: Cell = contentView.findViewById(R.id.ride_details_view_receipt_button)
        private val downloadReceiptCell: Cell = contentView.findViewById(R.id.ride_details_download_receipt)
        private val downloadTaxInvoiceCell: Cell =
            contentView.findViewById(R.id.ride_details_download_tax_invoice)

        /**
         * firstLabelPadding goes on whichever top section is visible first; labelPadding goes on
         * the ones after it (see the end of onStateChange).
         */
        private val firstLabelPadding =
            context.resources.getDimensionPixelSize(R.dimen.table_first_label_padding)
        private val labelPadding = context.resources.getDimensionPixelSize(R.dimen.table_label_padding)

        private val returnsAndRefundsFaq: WheelyTextView =
            contentView.findViewById(R.id.ride_details_returns_and_refunds_faq)

        /**
         * Hold the pickup and dropoff positions of a finished, non-delivery order; onStop resets
         * both.
         */
        private val pickupMarkerState = RoutePolylineState()
        private val dropoffMarkerState = RoutePolylineState()

        /**
         * Optional handles that onStop removes if they are set.
         */
        private var pickupMarkerHolder: RoutePolyline? = null
        private var dropoffMarkerHolder: RoutePolyline? = null

        /**
         * Resolved eagerly during construction, because the two formatters below need it at once.
         * The resolved object is cast, so a registration of another type would throw
         * ClassCastException here.
         */
        private val siteFormatter: SiteFormatter = run {
            val kClass = SiteFormatter::class
            // Generic types are looked up by their full type, everything else by class
            val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kClass)) {
                DependencyKey.ByType(typeOf<SiteFormatter>())
            } else {
                DependencyKey.ByClass(kClass)
            }
            component.resolve(key).get() as SiteFormatter
        }

        /** The texts of a past ride's details (RideDetailsStateMapper's history path). */
        internal val historyMapper = OrderAddressFormatter(context, siteFormatter)

        /** The texts of an order's details (RideDetailsStateMapper's order path). */
        internal val orderMapper = DeliveryPriceFormatter(context, siteFormatter)

        /** The rating modal over the details: the rate sheet over the history's rate state. */
        private val modalFlow = ModalContentHost<RateStateSource.RateStateHolder>(lifecycle) {
            // The rating screen shown through modalFlow: a rate bottom sheet opened for the
            // History route, with no extra argument to ModalScreen.
            object : ModalScreen(modalViewContainer, null) {
                override fun createContent(contentContainer: ViewGroup): InflatedViewHolder =
                    RateJourneyBottomSheet(contentContainer, NavigationRoute.History)
            }
        }

        /**
         * Unlike siteFormatter, this is resolved only on first access. Its only uses are inside
         * the lazy values handed to the repository and downloaders, so building the screen never
         * touches the API component.
         */
        private val api: ApiComponent by lazy {
            val kClass = ApiComponent::class
            val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kClass)) {
                DependencyKey.ByType(typeOf<ApiComponent>())
            } else {
                DependencyKey.ByClass(kClass)
            }
            component.resolve(key).get() as ApiComponent
        }

        /**
         * Internal, so code elsewhere in the module can reach the transactions container.
         */
        internal val paymentTransactionsLayout =
            contentView.findViewById<LinearLayout>(R.id.ride_details_payment_transactions)

        /**
         * Computed once in init from the fare helper string and reused on every redraw of the fare
         * footer.
         */
        private val fareHelperPrefix: String
        private val fareHelperSuffix: String

        init {
            applyInsets(scrollView, false, true, false)
            // The track view is clipped to rounded corners whose radius is the default element
            // padding.
            trackView.clipToRoundedCorners(
                trackView.resources.getDimension(R.dimen.default_element_padding),
            )

            // Ties the map's lifecycle to the activity's. Turning off clicks keeps the map from
            // taking taps on this read-only track.
            MapViewUtils.bindMapLifecycle(trackMap, activity.lifecycle, lifecycleCallbacks)
            trackMap.isClickable = false

            // RideDetailsStateMapper builds the ride data from the details of each state and hands it to
            // onStateChange, which redraws every section from it.
            bindState(this, { state -> OrderDetailsMapper.buildOrderDetails(state, listener) }) { details ->
                details?.let { RideDetailsStateMapper(this, it) }
            }

            // The safe cast gives null for any map state that is not LoadedState, and the
            // container then hides. It shows only when the loaded state has a non-null track.
            bindDistinct(
                this,
                { state -> state.getOrderHistory()?.mapState as? RideScreenState2.MapState.LoadedState },
                { track -> track?.track },
                { track -> trackView.visibility = if (track != null) View.VISIBLE else View.GONE },
            )

            // The ride data is loading while no details can be built from the state.
            bindState(
                this,
                { state -> OrderDetailsMapper.buildOrderDetails(state, listener) == null },
                { isLoading ->
                    if (isLoading) {
                        // Only the loading case acts here. Leaving the loading state changes
                        // nothing in this binding; the next onStateChange sets the scroll view
                        // visible and the spinner gone.
                        scrollView.visibility = View.GONE
                        progressView.visibility = View.VISIBLE
                    }
                },
            )

            // The ride's transactions: loading, failed (with its retry) or their rows.
            @Suppress("UNCHECKED_CAST")
            bindDistinct(
                this,
                { state -> OrderDetailsMapper.buildOrderDetails(state, listener) },
                { details -> details?.transactionState },
                TransactionsRenderer(
                    1, this, RideDetailsScreen::class.java, "renderTransactions",
                    "renderTransactions(Lunnamed/OrderDetails;)V", 0,
                ) as (OrderDetails?) -> Unit,
            )

            // Without a listener there is no tracked order to follow. With one, a change keyed on
            // the order's status is turned into an OrderUpdated action carrying the whole order.
            if (listener != null) {
                bindDistinct(
                    this,
                    { state -> state.getTrackedOrder(listener) },
                    { order -> order?.status },
                    { order -> dispatch(RideDetailsAction.OrderUpdated(order)) },
                )
            }

            // Whatever modal value the state holds for the ride details is handed to modalFlow on
            // each state update.
            bindState(this, { state -> state.rideDetailsModal }, { modal -> modalFlow.show(modal) })

            // The receipt and invoice downloaders differ in HTTP client, folder name and file
            // name. The network pieces are looked up on the first tap that needs them.
            val repository = RideDetailsRepository(lazy { api.passengerV1 })
            // Receipts use the API's httpClient and land as receipt.pdf in the receipts folder.
            // Invoices use the client from clientBuilderLazy and land as invoice.pdf in the
            // invoice folder.
            val receiptDownloader = DocumentDownloader(lazy { api.httpClient }, context, "receipts", "receipt.pdf")
            val invoiceDownloader = DocumentDownloader(lazy { api.clientBuilderLazy.value }, context, "invoice", "invoice.pdf")
            // Every action dispatched from this screen passes through this middleware: loading,
            // downloads and the listener-bound order work.
            val middleware = RideDetailsMiddleware(repository, listener, receiptDownloader, invoiceDownloader)
            val dispatcher = StateBinder.dispatcher()
            // Registration runs in the screen's scope, so it shares the scope's lifetime.
            scope.launch { dispatcher.register(middleware) }
            // The ride's transactions, asked for after the registration above has put the middleware in.
            scope.launch { dispatch(TripAction.PrepareTransactionInfo(listener)) }

            // A clickable toolbar swallows taps, so they do not reach the views underneath it.
            toolbar.isClickable = true

            // Split the fare helper text around its "%1$s" placeholder (4 characters long)
            val fareHelper = context.getString(R.string.journey_details_fare_helper)
            // This is null when the string has no placeholder, and that selects the whole-string
            // fallback below.
            val placeholderIndex = fareHelper.indexOf("%1\$s").takeIf { it >= 0 }
            // The prefix is the text before the placeholder. Without a placeholder the whole
            // string becomes the prefix and the suffix stays empty.
            fareHelperPrefix = if (placeholderIndex != null) {
                fareHelper.substring(0, placeholderIndex)
            } else {
                fareHelper
            }
            // The suffix is the text after the 4-character placeholder. For "See %1$s here"
            // (length 13) the index is 4, 4 + 4 = 8 < 13, and the suffix is " here". For "See
            // %1$s" (length 8), 8 < 8 fails, and the suffix is "".
            fareHelperSuffix = placeholderIndex
                ?.takeIf { it + 4 < fareHelper.length }
                ?.let { fareHelper.substring(it + 4) }
                ?: ""
        }

        /**
         * Reads the store's current state on every access rather than keeping a copy.
         */
        override val state: AppState
            get() = store.state

        /**
         * Redraws every section from one view model. Most sections set both their shown and hidden
         * states, so a later call with different data overwrites the earlier one.
         */
        internal fun onStateChange(rideData: RideDetailsViewModel) {
            // Undoes what the loading binding did when no details could be built.
            scrollView.visibility = View.VISIBLE
            progressView.visibility = View.GONE

            toolbar.title = rideData.title
            // Marker positions are taken only for DONE orders. An encrypted order must have been
            // decrypted successfully. An unencrypted one qualifies only while encrypted ride
            // details are turned off. Deliveries never get markers.
            rideData.order
                ?.takeIf { it.data.status == OrderHistoryItem.OrderStatus.DONE }
                ?.let { order ->
                    val canUseHaven =
                        if (order.isEncrypted) order.isSuccessfullyDecrypted() else !rideData.isEncryptedRideDetailsEnabled
                    if (canUseHaven && !order.isDelivery()) {
                        pickupMarkerState.latLng = order.data.pickup?.position?.toLatLng()
                        dropoffMarkerState.latLng = order.data.dropoff?.position?.toLatLng()
                        // Dispatched only on the same path that filled the marker states, so the
                        // order id action always follows fresh positions.
                        dispatch(RideDetailsAction.OrderId(rideData.orderId))
                    }
                }

            val scheduled = rideData.pickupAt

            // The scheduled label and value show together only for a non-blank pickup time. The
            // label text below is set in either case.
            if (!scheduled.isNullOrBlank()) {
                scheduledLabel.visibility = View.VISIBLE
                scheduledValue.visibility = View.VISIBLE
                scheduledValue.title = scheduled
            } else {
                scheduledLabel.visibility = View.GONE
                scheduledValue.visibility = View.GONE
            }
            scheduledLabel.title = context.getString(rideData.scheduledLabelText)

            val number = rideData.rideNumber
            if (number.isNotBlank()) {
                val status = rideData.stateValue
                // The status text replaces the trailing icon only when the model marks it visible
                // and it is non-blank. A visible but blank status, for example, still shows the
                // icon.
                val showStatus = rideData.stateIsVisible && status.isNotBlank()
                rideNumberCell.visibility = View.VISIBLE
                rideNumberCell.title = number

                val pickByType = rideNumberText
                pickByType.text = status
                pickByType.visibility = if (showStatus) View.VISIBLE else View.GONE
                rideNumberIcon.visibility = if (showStatus) View.GONE else View.VISIBLE

                // The tap opens the ride status whether or not the status text is shown.
                rideNumberCell.setOnClickListener {
                    dispatch(RideDetailsAction.ShowRideStatus(rideData))
                }
            } else {
                rideNumberCell.visibility = View.GONE
                // The listener is dropped together with the hidden row, so a stale model cannot be
                // dispatched.
                rideNumberCell.setOnClickListener(null)
            }

            routeLabel.title = rideData.routeLabel

            val route = rideData.routePoints
            // With route points, the pickup and four stop cells are filled through setupPriceRow,
            // which hides each cell whose point is null. Without them, the pickup and dropoff fall
            // back to the first two cells and the other stops hide.
            if (route != null) {
                setupPriceRow(pickupCell, route.pickup)
                setupPriceRow(point1Cell, route.point1)
                setupPriceRow(point2Cell, route.point2)
                setupPriceRow(point3Cell, route.point3)
                setupPriceRow(point4Cell, route.point4)
                routeLabel.visibility = View.VISIBLE
            } else {
                val dropoffAddress = rideData.dropoff
                val pickupAddress = rideData.pickup
                // The route label hides only when both addresses are null; one address is enough
                // to show it.
                routeLabel.visibility = if (pickupAddress == null && dropoffAddress == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                pickupCell.title = pickupAddress
                pickupCell.visibility = if (pickupAddress != null) View.VISIBLE else View.GONE

                point1Cell.title = dropoffAddress
                point1Cell.visibility = if (dropoffAddress != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                point2Cell.visibility = View.GONE
                point3Cell.visibility = View.GONE
                point4Cell.visibility = View.GONE
            }

            val chauffeur = rideData.driver
            val vehicle = rideData.vehicle

            // The section label shows when either the driver or the vehicle is non-blank; each
            // cell then shows only for its own non-blank text.
            if (chauffeur.isBlank() && vehicle.isBlank()) {
                chauffeurLabel.visibility = View.GONE
                chauffeurCell.visibility = View.GONE
                vehicleCell.visibility = View.GONE
            } else {
                chauffeurLabel.visibility = View.VISIBLE

                chauffeurCell.title = chauffeur
                chauffeurCell.visibility = if (chauffeur.isNotBlank()) View.VISIBLE else View.GONE

                vehicleCell.title = vehicle
                vehicleCell.visibility = if (vehicle.isNotBlank()) View.VISIBLE else View.GONE

                // The copy indicator and the copy tap are switched together, so the indicator
                // never shows without the action behind it.
                rideData.showVehicleCopy.let { shouldCopy ->
                    vehicleCopy.visibility = if (shouldCopy) View.VISIBLE else View.GONE
                    if (shouldCopy) {
                        vehicleCell.setOnClickListener {
                            dispatch(RideDetailsAction.CopyVehicle)
                        }
                    } else {
                        vehicleCell.setOnClickListener(null)
                    }
                }
            }

            val waitingTime = rideData.waitingTime
            // The time label shows if either time is non-blank; each time cell then depends only
            // on its own value.
            timeLabel.visibility =
                if (waitingTime.isNotBlank() || rideData.servingTime.isNotBlank()) View.VISIBLE else View.GONE
            if (waitingTime.isNotBlank()) {
                waitingTimeValue.text = waitingTime
                waitingTimeCell.visibility = View.VISIBLE
            } else {
                waitingTimeCell.visibility = View.GONE
            }

            val servingTime = rideData.servingTime
            if (servingTime.isNotBlank()) {
                servingTimeValue.text = servingTime
                servingTimeCell.visibility = View.VISIBLE
            } else {
                servingTimeCell.visibility = View.GONE
            }

            val rating = rideData.rating
            // An unrated ride shows five unstyled stars as a tappable prompt, without trailing
            // content.
            if (rating is ValueState.NotSet) {
                ratingCell.title = "\u2605".repeat(5)
                ratingCell.setOnClickListener(ClickRouter(this, rideData, 2))
                ratingCell.isClickable = true
                ratingCell.setTrailingContentVisibility(false)
            } else if (rating is ValueState.Set) {
                // For a set rating, the first value stars are coloured and the rest keep the
                // default colour. A value of 3 colours stars 0 to 2 with text_base; a value of 5
                // colours all five with emphasised_text_base. A value outside 0 to 5 makes setSpan
                // throw.
                val editableRating = rating
                val ratingTitle = SpannableString(
                    "\u2605".repeat(5),
                )
                ratingTitle.setSpan(
                    ForegroundColorSpan(
                        ratingCell.context.getColor(
                            if (editableRating.value == 5) R.color.emphasised_text_base else R.color.text_base,
                        ),
                    ),
                    0,
                    editableRating.value,
                    0,
                )
                ratingCell.title = ratingTitle

                // Only an editable rating stays tappable and shows its trailing content.
                if (editableRating.isEditable) {
                    ratingCell.setOnClickListener(ClickHandler16(this, rideData, 1))
                    ratingCell.isClickable = true
                    ratingCell.setTrailingContentVisibility(true)
                } else {
                    ratingCell.setOnClickListener(null)
                    ratingCell.isClickable = false
                    ratingCell.setTrailingContentVisibility(false)
                }

                val feedback = editableRating.comment

                // The feedback row shows only for a non-empty comment and is touched only in this
                // branch.
                feedbackCell.visibility = if (!feedback.isNullOrEmpty()) View.VISIBLE else View.GONE
                feedbackCell.title = feedback
            } else {
                // Any other non-null rating state shows an empty, inert cell. A null rating is
                // hidden by the two lines after this block.
                ratingCell.title = ""
                ratingCell.isClickable = false
                ratingCell.setOnClickListener(null)
                ratingCell.setTrailingContentVisibility(false)
            }
            ratingLabel.visibility = if (rating != null) View.VISIBLE else View.GONE
            ratingCell.visibility = if (rating != null) View.VISIBLE else View.GONE

            val fareViewModel = rideData.fareViewModel

            // hasSecondaryPrice is true only when fare details exist and carry a main price, and
            // it alone decides whether the price cell shows.
            val hasFareDetails = fareViewModel != null
            val hasSecondaryPrice = hasFareDetails && fareViewModel?.priceMain != null
            fareLabel.visibility = if (hasFareDetails) View.VISIBLE else View.GONE
            fareClassCell.visibility = if (hasFareDetails) View.VISIBLE else View.GONE
            fareCell.visibility = if (hasSecondaryPrice) View.VISIBLE else View.GONE

            fareFooter.visibility = if (hasFareDetails) View.VISIBLE else View.GONE

            if (fareViewModel != null) {
                fareClassName.text = fareViewModel.serviceName

                if (hasSecondaryPrice) {
                    farePriceLayout.orientation =
                        if (fareViewModel.isRange) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
                    farePriceMain.text = fareViewModel.priceMain

                    val secondaryPrice = fareViewModel.priceSecondary
                    // The secondary price is drawn struck through and hidden when absent.
                    val priceSecondary = if (secondaryPrice != null) {
                        val builder = SpannableBuilder()
                        builder.pushSpan(StrikethroughSpan())
                        builder.append(secondaryPrice)
                        builder.popSpan()
                        builder.build()
                    } else {
                        null
                    }

                    farePriceSecondary.text = priceSecondary
                    farePriceSecondary.visibility = if (secondaryPrice != null) View.VISIBLE else View.GONE
                }

                // The footer reads prefix, underlined link text, suffix; the link text stands
                // where the placeholder was in the resource string.
                val spanBuilder = SpannableBuilder()
                spanBuilder.append(fareHelperPrefix)
                spanBuilder.pushSpan(UnderlineSpanCompat())
                spanBuilder.append(context.getString(R.string.journey_details_fare_helper_link))
                spanBuilder.popSpan()
                spanBuilder.append(fareHelperSuffix)

                fareFooter.text = spanBuilder.build()

                // A click handler is attached only when the footer URL resolves to a value.
                val footerUrl = fareViewModel.footerUrl
                (footerUrl?.resolve())?.let { url ->
                    fareFooter.setOnClickListener(ClickHandler5(this@RideDetailsScreen, 1, url))
                }
            }

            val options = rideData.options
            optionsLabel.visibility = if (options != null) View.VISIBLE else View.GONE
            // The delivery option row shows only when the options value is DeliveryTag. Any other
            // non-null value shows the label alone.
            optionsDelivery.visibility = if (options == DeliveryTag) View.VISIBLE else View.GONE

            val payment = rideData.payment

            // Each payment state sets its own mix of method, total, receipt and FAQ views.
            when (payment) {
                is PaymentState2.Status -> {
                    processingFaq.visibility = View.GONE

                    if (payment.paymentStatus.isNotBlank()) {
                        // For card or payment-service payments the method cell hides even when a
                        // status exists; that type shows the returns-and-refunds FAQ instead.
                        paymentMethodCell.visibility =
                            if (payment.paymentStatusType != PaymentStatusType.PAY_BY_CARD_OR_PAYMENT_SERVICE
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        paymentMethodCell.title = payment.paymentStatus
                        paymentMethodCell.setSubtitle(payment.paymentDetails)

                        val showViewReceiptButton = rideData.receiptAvailable
                        viewReceiptButton.visibility = if (showViewReceiptButton) View.VISIBLE else View.GONE
                        viewReceiptButton.setOnClickListener {
                            dispatch(RideDetailsAction.OpenReceipt(rideData))
                        }

                        val receiptUrl = rideData.receipt.downloadUrl
                        // A download button needs a non-null, non-empty URL. The listener is set
                        // regardless, but only a visible button can be tapped.
                        val showDownloadReceiptButton = receiptUrl != null && receiptUrl.isNotEmpty()
                        downloadReceiptCell.visibility = if (showDownloadReceiptButton) View.VISIBLE else View.GONE
                        downloadReceiptCell.setOnClickListener {
                            dispatch(RideDetailsAction.DownloadReceipt(receiptUrl, rideData))
                        }

                        val taxInvoiceUrl = rideData.taxInvoice.downloadUrl
                        val showDownloadTaxInvoiceButton = taxInvoiceUrl != null && taxInvoiceUrl.isNotEmpty()
                        downloadTaxInvoiceCell.visibility = if (showDownloadTaxInvoiceButton) View.VISIBLE else View.GONE
                        downloadTaxInvoiceCell.setOnClickListener {
                            dispatch(RideDetailsAction.DownloadTaxInvoice(taxInvoiceUrl, rideData))
                        }

                        // The spacer follows the view-receipt and download-receipt buttons only;
                        // the tax invoice button does not affect it.
                        spaceBeforeReceipt.visibility =
                            if (!showViewReceiptButton && !showDownloadReceiptButton) View.GONE else View.VISIBLE
                    } else {
                        paymentMethodCell.visibility = View.GONE
                        viewReceiptButton.visibility = View.GONE
                        downloadReceiptCell.visibility = View.GONE
                        downloadTaxInvoiceCell.visibility = View.GONE
                        spaceBeforeReceipt.visibility = View.GONE
                    }

                    totalCell.visibility = if (payment.total != null) View.VISIBLE else View.GONE
                    returnsAndRefundsFaq.visibility =
                        if (payment.paymentStatusType == PaymentStatusType.PAY_BY_CARD_OR_PAYMENT_SERVICE) View.VISIBLE else View.GONE
                    totalAmount.text = payment.total
                    // This reads the visibilities assigned just above, so it must stay after them.
                    paymentLabel.visibility =
                        if (paymentMethodCell.visibility == View.VISIBLE ||
                            totalCell.visibility == View.VISIBLE
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                is PaymentState2.Processing -> {
                    paymentMethodCell.visibility = View.VISIBLE
                    paymentMethodCell.title = payment.paymentMethod
                    paymentMethodCell.setSubtitle(payment.paymentDetails)

                    // Without LinkMovementMethod the clickable span in this text would not receive
                    // taps.
                    processingFaq.movementMethod = LinkMovementMethod()
                    processingFaq.setLinkTextColor(processingFaq.context.getColor(R.color.greige))
                    processingFaq.text = processingFaq.createClickableSpan(
                        R.string.journey_details_payment_status_pending_description_v1,
                        R.string.global_learn_more,
                    ) {
                        dispatch(RideDetailsAction.OpenProcessingFaq)
                    }
                    totalCell.visibility = View.VISIBLE
                    // The Processing state always shows a total, taken from the formatted field of
                    // its total.
                    totalCell.title = payment.total.formatted
                    paymentLabel.visibility = View.VISIBLE
                    returnsAndRefundsFaq.visibility = View.GONE
                    processingFaq.visibility = View.VISIBLE
                    viewReceiptButton.visibility = View.GONE
                    downloadReceiptCell.visibility = View.GONE
                    downloadTaxInvoiceCell.visibility = View.GONE
                    spaceBeforeReceipt.visibility = View.GONE
                }

                is PaymentState2.Method -> {
                    if (payment.paymentMethod.isBlank()) {
                        paymentMethodCell.visibility = View.GONE
                    } else {
                        paymentMethodCell.visibility = View.VISIBLE
                        paymentMethodCell.title = payment.paymentMethod
                        paymentMethodCell.setSubtitle(payment.paymentMethodDetails)
                    }

                    returnsAndRefundsFaq.visibility =
                        if (payment.paymentStatusType == PaymentStatusType.PAY_BY_CARD_OR_PAYMENT_SERVICE) View.VISIBLE else View.GONE
                    totalCell.visibility = View.GONE
                    viewReceiptButton.visibility = View.GONE
                    downloadReceiptCell.visibility = View.GONE
                    downloadTaxInvoiceCell.visibility = View.GONE
                    spaceBeforeReceipt.visibility = View.GONE
                    processingFaq.visibility = View.GONE

                    // The total is hidden in this state, so the label follows the method cell
                    // alone.
                    paymentLabel.visibility =
                        if (paymentMethodCell.visibility == View.VISIBLE ||
                            totalCell.visibility == View.VISIBLE
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }

            val comment = rideData.comment
            // The comment and passenger sections each bring their own label text along with the
            // value.
            if (comment != null) {
                commentLabel.visibility = View.VISIBLE
                commentLabel.title = comment.label
                commentCell.visibility = View.VISIBLE
                commentCell.title = comment.text
            } else {
                commentLabel.visibility = View.GONE
                commentCell.visibility = View.GONE
            }

            val passenger = rideData.passenger
            if (passenger != null) {
                passengerLabel.visibility = View.VISIBLE
                passengerLabel.title = passenger.label
                passengerCell.visibility = View.VISIBLE
                passengerCell.title = passenger.text
            } else {
                passengerLabel.visibility = View.GONE
                passengerCell.visibility = View.GONE
            }

            if (rideData.showMeetAndGreet) {
                meetAndGreetLabel.visibility = View.VISIBLE
                meetAndGreetCell.visibility = View.VISIBLE
                meetAndGreetCell.title = rideData.meetAndGreetText
            } else {
                meetAndGreetLabel.visibility = View.GONE
                meetAndGreetCell.visibility = View.GONE
            }

            val note = rideData.reference
            // A blank reference hides the note section.
            if (note.isNotBlank()) {
                noteLabel.visibility = View.VISIBLE
                noteCell.visibility = View.VISIBLE
                noteCell.title = note
            } else {
                noteLabel.visibility = View.GONE
                noteCell.visibility = View.GONE
            }

            // Both legal rows depend on the legal URL resolving. Tapping the terms row gets the
            // model, the screen and that URL.
            val termsUrl = rideData.legalUrl?.resolve()
            if (termsUrl != null) {
                legalCell.visibility = View.VISIBLE
                termsCell.visibility = View.VISIBLE

                termsCell.setOnClickListener(JourneyClickListener(rideData, this, termsUrl))
            } else {
                legalCell.visibility = View.GONE
                termsCell.visibility = View.GONE
            }

            // Deliveries get their own rebook and delete wording; rides get the journey wording.
            val rebookText = context.getString(
                if (rideData.isDelivery) {
                    R.string.delivery_details_history_rebook
                } else {
                    R.string.ride_details_rebook_journey
                },
            )

            rebookCell.title = rebookText
            rebookCell.visibility = if (rideData.showRebookButton) View.VISIBLE else View.GONE
            // The listener is set even when the row is hidden; the visibility above decides
            // whether it can be tapped.
            rebookCell.setOnClickListener(ClickDispatcher6(this@RideDetailsScreen, rideData, 2))

            customerSupportCell.visibility = if (rideData.showSupportButton) View.VISIBLE else View.GONE
            customerSupportCell.setOnClickListener {
                dispatch(RideDetailsAction.ContactCustomerSupport)
            }

            val deleteText =
                context.getString(
                    if (rideData.isDelivery) {
                        R.string.delivery_details_history_delete
                    } else {
                        R.string.ride_details_delete_journey
                    },
                )

            deleteCell.title = deleteText
            deleteCell.visibility = if (rideData.showDeleteButton) View.VISIBLE else View.GONE
            deleteCell.setOnClickListener {
                dispatch(RideDetailsAction.DeleteRide(rideData))
            }

            // The first visible section label gets the larger top padding
            if (rideNumberCell.visibility == View.VISIBLE) {
                // This relies on the visibilities set earlier in this method, so it must run last.
                // When the ride number leads, both labels below it get the normal padding.
                rideNumberCell.setMargins2(0, firstLabelPadding, 0, 0)
                scheduledLabel.setMargins2(0, labelPadding, 0, 0)
                routeLabel.setMargins2(0, labelPadding, 0, 0)
            } else if (scheduledLabel.visibility == View.VISIBLE) {
                scheduledLabel.setMargins2(0, firstLabelPadding, 0, 0)
                routeLabel.setMargins2(0, labelPadding, 0, 0)
            } else {
                // With neither of the first two visible, the route label takes the first padding
                // even if it is hidden itself.
                routeLabel.setMargins2(0, firstLabelPadding, 0, 0)
            }
        }

        /** The transactions' retry (TransactionsRenderer's failed row): asks for the ride's transactions again. */
        fun onRetryClicked() {
            // The same request the init block sends once the middleware is registered.
            dispatch(TripAction.PrepareTransactionInfo(listener))
        }

        override fun onStop() {
            // The try keeps a failure while clearing markers from stopping super.onStop; the error
            // is only logged.
            try {
                pickupMarkerState.reset()
                dropoffMarkerState.reset()

                pickupMarkerHolder?.remove()
                dropoffMarkerHolder?.remove()
            } catch (e: Throwable) {
                Logger.error(e, "Fail to detach markers: $e")
            }
            super.onStop()
        }

        override fun onResume() {
            // The sheet factory request is sent on every resume, not only on the first one, and
            // carries the listener, which may be null.
            super.onResume()
            dispatchAction(
                RideDetailsAction.SheetFactory(
                    listener,
                ),
            )
        }
    companion object {
        /**
         * A null point hides the cell. Otherwise the address becomes the title and the floor or
         * apartment becomes the subtitle.
         */
        fun setupPriceRow(cell: Cell, rideCreationPriceRange: AddressPairState?) {
            if (rideCreationPriceRange != null) {
                cell.title = rideCreationPriceRange.address
                cell.setSubtitle(rideCreationPriceRange.floorApartment)
                cell.visibility = View.VISIBLE
            } else {
                cell.visibility = View.GONE
            }
        }
    }
}
