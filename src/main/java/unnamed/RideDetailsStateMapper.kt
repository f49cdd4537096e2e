package unnamed

import com.ixratia.app.architecture.screens.home.history.TransportationAgreementParameters
import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.OrderHistoryItem.Companion.isGuestJourney
import com.ixratia.app.obj.findJourneyOptionForDuration
import com.ixratia.app.obj.isDelivery
import com.ixratia.app.obj.isReceiptAvailable
import com.ixratia.app.obj.urlStringWithTabAndDrop
import com.ixratia.wheely.R
import unnamed.RideDetailsViewModel.CommentViewModel
import unnamed.RideDetailsViewModel.PassengerViewModel
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toJavaDuration

/**
 * Builds the ride details model either from a history item or from an order and binds it to the
 * screen. With neither available, it asks to open the ride context instead.
 */
fun RideDetailsStateMapper(screen: RideDetailsScreen, input: OrderDetails) {
    val item = input.item
    val detailRecord = input.feedbackRecord
    val subscriptionUser = input.user
    // The history item is checked first. When both an item and an order are present, the item wins
    // and the order is ignored.
    when {
        // Order history item path.
        item != null -> {
            val vmHistory = screen.historyMapper
            val meetPointHistory = item.data.pickup_details?.toWelcomeBoard()
            val clientServiceHistory = item.data.id
            var titleResHistory = R.string.ride_details_scheduled_for
            // The flight-arrival title requires both a tracking id and an airport pickup. Either
            // one alone keeps the scheduled title.
            if (item.data.pickup_details?.tracking_id != null && item.data.pickup?.type == "airport") {
                titleResHistory = R.string.ride_details_flight_arrives_on
            }
            val rideDetailsDateTimeHistory = run {
                val d = OrderStatusUtils.getSortDateTime(item)
                DateFormatting.formatDateWithYearIfNeeded(vmHistory.context, d)
            }
            val isDeliveryHistory = item.isDelivery()
            val numberViewHistory = " #" + item.data.number
            // This is used as an expression over an enum, so it must cover every status. A new
            // status will not compile until it gets a label here.
            val labelHistory = when (item.data.status) {
                OrderHistoryItem.OrderStatus.DONE -> {
                    vmHistory.context.getString(R.string.order_state_completed)
                }
                OrderHistoryItem.OrderStatus.CANCELLED,
                OrderHistoryItem.OrderStatus.FAILED -> {
                    vmHistory.context.getString(R.string.order_state_cancelled)
                }
                OrderHistoryItem.OrderStatus.NO_SHOW -> {
                    vmHistory.context.getString(R.string.order_state_noshow)
                }
            }
            val labelResHistory = when {
                item.isDelivery() -> {
                    vmHistory.context.getString(R.string.delivery_details_address_text)
                }
                else -> {
                    vmHistory.context.getString(R.string.ride_details_title_route)
                }
            }
            val mapperHistory = vmHistory.siteFormatter
            val pickupHistory = OrderAddressFormatter.pickupAddress(item, mapperHistory)
            val dropoffHistory = vmHistory.dropoffAddress(item, mapperHistory)
            val labelTagHistory = when {
                item.isDelivery() -> DeliveryTag
                else -> null
            }
            val driversForOrderHistory = item.data.driver
            // Driver names are transliterated for non-Russian locales. A missing driver or name
            // yields an empty string, not null.
            val driverHistory = driversForOrderHistory?.name?.let { driverName ->
                when {
                    LocaleCheck.isNotRussianLocale() -> {
                        OrderStatusUtils.transliterator.transliterate(driverName)
                    }
                    else -> driverName
                }
            } ?: ""
            // The label combines name and plate on two lines. For example, name "Sedan" and plate
            // "A123" give "Sedan\nA123". When only one is non-blank, that one is shown alone, and
            // when both are blank the result is an empty string.
            val vehicleHistory = item.data.vehicle?.let {
                val carName = it.name
                val licensePlate = it.license_plate?.let(ActionMapper::mapAction)?.toString()

                when {
                    carName.isNotBlank() && !licensePlate.isNullOrBlank() -> {
                        "$carName\n$licensePlate"
                    }
                    carName.isNotBlank() -> {
                        carName
                    }
                    !licensePlate.isNullOrBlank() -> {
                        licensePlate
                    }
                    else -> {
                        null
                    }
                }
            } ?: ""
            // Feedback stored on the item takes precedence. The separately loaded feedback record
            // is used only when the item has none.
            val feedback = item.data.feedback ?: detailRecord?.let {
                Feedback(
                    rating = it.rating,
                    comment = it.comment
                )
            }
            // Feedback is offered only once payment has left "pending" and "unpaid". A real rating
            // shows as Set. An unrated ride shows NotSet only if feedback can still be upserted.
            // Otherwise the block is hidden with null.
            val feedbackViewHistory = when {
                item.data.payment.status != "pending" &&
                        item.data.payment.status != "unpaid" -> {
                    when {
                        feedback != null && !OrderStatusUtils.isUnrated(feedback) -> {
                            ValueState.Set(
                                value = feedback.rating,
                                comment = feedback.comment,
                                isEditable = detailRecord?.canEditRatingMore ?: item.data.can_upsert_feedback,
                            )
                        }
                        item.data.can_upsert_feedback -> {
                            ValueState.NotSet
                        }
                        else -> {
                            null
                        }
                    }
                }
                else -> null
            }
            // The status text is resolved once and shared by both payment branches below.
            val paymentStatusHistory = item.data.payment.getPaymentLabelRes()
                ?.let(vmHistory.context::getString)
            val paymentStateHistory = when {
                item.data.payment.status == "pending" -> {
                    PaymentState2.Processing(
                        paymentMethod = RidePaymentTexts.paymentText(item.data.payment, vmHistory.context),
                        paymentDetails = joinNonBlank(
                            item.data.payment.let(RidePaymentTexts::getCardExpiration),
                            paymentStatusHistory
                        ),
                        total = RidePaymentTexts.processingMessage(vmHistory.context)
                    )
                }
                else -> {
                    PaymentState2.Status(
                        paymentStatusType = RidePaymentTexts.paymentKind(item.data.payment),
                        paymentStatus = RidePaymentTexts.statusText(item.data.payment, vmHistory.context),
                        paymentDetails = joinNonBlank(
                            item.data.payment.let(RidePaymentTexts::getCardExpiration),
                            paymentStatusHistory
                        ),
                        total = when {
                            // Guest journeys never show a total. A missing total price is shown as
                            // an em dash, so the field is never blank for other rides.
                            item.isGuestJourney() -> null
                            else -> item.data.payment?.totalPrice?.let { vmHistory.priceFormatter.format(it) }
                                ?: "\u2014"
                        },
                        gratuity = item.data.let {
                            // A missing tipsDetails makes tips null. The return exits only this
                            // let block, not the whole mapper.
                            val tipsInfo = it.payment.tipsDetails ?: return@let null
                            when (tipsInfo.status) {
                                TipsStatus.PENDING,
                                TipsStatus.PAID -> {
                                    RidePaymentTexts.formatAmount(vmHistory.priceFormatter, it.payment, tipsInfo)
                                }
                                TipsStatus.OLD_FLOW -> {
                                    RidePaymentTexts.discountText(it.tips)
                                }
                                else -> null
                            }
                        },
                    )
                }
            }
            // A receipt needs three things at once: the item reports one available, its data was
            // decrypted, and the ride is not a guest journey.
            val receiptVisibleHistory = item.data.isReceiptAvailable() && item.isSuccessfullyDecrypted() &&
                    !item.isGuestJourney()
            // A blank comment counts as no comment, so no comment block is shown.
            val commentHistory = item.data.comment?.let { c ->
                when {
                    c.isBlank() -> null
                    else -> c
                }
            }?.let {
                val title = when {
                    item.isDelivery() -> vmHistory.context.getString(R.string.delivery_notes)
                    else -> vmHistory.context.getString(R.string.ride_details_comment_label)
                }
                CommentViewModel(title, it)
            }
            val paymentMethodHistory = item.data.payment.paymentMethod
            val methodHistory = paymentMethodHistory?.toFullPaymentMethod()
            // A reference is shown only for invoice or corporate payment methods. Every other case
            // gives an empty string, not null.
            val referenceHistory = when {
                paymentMethodHistory != null && methodHistory != null &&
                        (methodHistory.isInvoice() || methodHistory.isCorporate()) &&
                        item.data.reference != null -> {
                    item.data.reference.orEmpty()
                }
                else -> ""
            }
            // The meeting-point block requires a pickup that allows a welcome board. Without
            // pickup details this branch repeats that same check. With details, it needs either a
            // text board or a sign meeting point.
            val hasMeetingPointHistory = when {
                item.data.pickup?.canHaveWelcomeBoard() == true -> {
                    when (meetPointHistory) {
                        null -> {
                            item.data.pickup?.canHaveWelcomeBoard() == true
                        }
                        else -> {
                            when (meetPointHistory.board) {
                                is WelcomeBoardText.Custom -> true
                                else -> when (meetPointHistory.meetAt) {
                                    is WelcomeBoardTrip.Sign -> true
                                    else -> false
                                }
                            }
                        }
                    }
                }
                else -> false
            }
            val textPickupInfoHistory = meetPointHistory?.let {
                boardText(vmHistory.context, it)
            } ?: vmHistory.context.getString(R.string.prebook_details_name_board_absent)
            val passengerHistory = item.data.passenger?.let { p ->
                p.name?.let { it ->
                    when {
                        // Guest journeys never show a passenger name, even when one is stored. A
                        // blank name is treated the same as a missing one.
                        it.isBlank() || item.isGuestJourney() -> null
                        else -> it
                    }
                }?.let {
                    val title = when {
                        item.isDelivery() -> vmHistory.context.getString(R.string.delivery_details_recipient_label)
                        else -> vmHistory.context.getString(R.string.ride_details_passenger_label)
                    }
                    PassengerViewModel(title, it)
                }
            }
            // The legal URL appears only for decrypted, non-guest items. If it has no raw string
            // or the raw string fails to parse, the URL is passed on unchanged. Otherwise its
            // query is replaced by the serialized pickup and dropoff agreement parameters.
            val legalInfoUrlStateHistory = when {
                item.isSuccessfullyDecrypted() && !item.isGuestJourney() ->
                    item.data.ride_legal_info_url?.let { u ->
                        when (val raw = u.raw) {
                            null -> item.data.ride_legal_info_url
                            else -> {
                                // A parse failure surfaces as IllegalArgumentException. It is
                                // caught here so that a malformed link falls back to the
                                // unmodified URL instead of crashing the mapping.
                                val parsed = try {
                                    raw.toHttpUrl()
                                } catch (e: IllegalArgumentException) {
                                    null
                                }
                                when (parsed) {
                                    null -> item.data.ride_legal_info_url
                                    else -> {
                                        val params = TransportationAgreementParameters(
                                            OrderAddressFormatter.pickupAddress(item, mapperHistory),
                                            vmHistory.dropoffAddress(item, mapperHistory)
                                        ).serialize()
                                        WheelyUrl(parsed.newBuilder().apply {
                                            // The serialized parameters go in as an
                                            // already-encoded query, so escapes they already
                                            // contain are kept as they are.
                                            encodedQuery(params)
                                        }.build().toString())
                                    }
                                }
                            }
                        }
                    }
                else -> null
            }
            val taxInvoiceStateHistory = TaxInvoice(item.data.journeyVatInvoiceUrl)
            val receiptUrlsHistory = ReceiptUrls(
                item.data.ride_receipt_html_url,
                item.data.ride_receipt_pdf_url
            )
            val shareButtonVisibleHistory = item.isSuccessfullyDecrypted() && !item.isGuestJourney()
            // The invoice download stays available for every payment status except "unpaid".
            val finishedHistory = item.data.payment.status != "unpaid"
            // With no user loaded, the data is treated as not masked.
            val hasMaskedDataHistory = subscriptionUser?.hasEncryptedRideDetails() ?: false
            screen.onStateChange(
                RideDetailsViewModel(
                    orderId = clientServiceHistory,
                    scheduledLabelText = titleResHistory,
                    showMeetAndGreet = hasMeetingPointHistory,
                    meetAndGreetText = textPickupInfoHistory,
                    passenger = passengerHistory,
                    legalUrl = legalInfoUrlStateHistory,
                    title = rideDetailsDateTimeHistory,
                    pickupAt = null,
                    isDelivery = isDeliveryHistory,
                    rideNumber = numberViewHistory,
                    stateValue = labelHistory,
                    stateIsVisible = true,
                    routeLabel = labelResHistory,
                    pickup = pickupHistory,
                    dropoff = dropoffHistory,
                    routePoints = null,
                    fareViewModel = null,
                    options = labelTagHistory,
                    driver = driverHistory,
                    vehicle = vehicleHistory,
                    showVehicleCopy = false,
                    rating = feedbackViewHistory,
                    payment = paymentStateHistory,
                    comment = commentHistory,
                    reference = referenceHistory,
                    waitingTime = "",
                    servingTime = "",
                    receiptAvailable = receiptVisibleHistory,
                    receipt = receiptUrlsHistory,
                    taxInvoice = taxInvoiceStateHistory,
                    showRebookButton = shareButtonVisibleHistory,
                    showDeleteButton = finishedHistory,
                    showSupportButton = true,
                    order = item,
                    isEncryptedRideDetailsEnabled = hasMaskedDataHistory
                ),
            )
        }
        // Order path: waits in RideDetailsStateMapper.2.kt (an order's fare, meeting point and route need names in
        // no file: Order.priceInfo, the fare formatter's priceDisplay, the address labels of a place...). Until it comes
        // back, an order without a history item opens the ride context as below.
        else -> {
            // Neither a history item nor an order is available.
            screen.dispatch(RideDetailsAction.OpenRideContext(screen.listener))
        }
    }
}
