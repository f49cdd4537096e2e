/*
 * Turns one OrderDetails input into a single RideDetailsViewModel and hands it to the screen
 * through onStateChange, or dispatches an action when there is nothing to show. A history item
 * takes priority; otherwise a live order snapshot is used; with neither, the screen is asked to
 * open the ride context instead. Each branch reads its own source object and gets its Android
 * context, address, price and fare formatters from the screen's historyMapper or orderMapper. The
 * separate feedback record and subscription user from the input only fill gaps: a fallback rating
 * and the encrypted-details flag. Nothing is kept between calls, so each invocation yields at most
 * one state update or one action.
 */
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
import kotlinx.datetime.toJavaLocalDateTime

/**
 * Builds the whole state in one pass and returns nothing; the result reaches the UI only through
 * screen.onStateChange or screen.dispatch, so callers must observe the screen rather than a return
 * value.
 */
fun RideDetailsStateMapper(screen: RideDetailsScreen, input: OrderDetails) {
    val item = input.item
    val detailRecord = input.feedbackRecord
    val subscriptionUser = input.user
    // The branch order matters: when both a history item and a snapshot are present, the history
    // item wins and the snapshot is ignored entirely.
    when {
        // Order history item path.
        item != null -> {
            val vmHistory = screen.historyMapper
            // Converted once here and reused by both the meet-and-greet flag and the board text
            // further down, so the two always agree on the same welcome-board data.
            val meetPointHistory = item.data.pickup_details?.toWelcomeBoard()
            val clientServiceHistory = item.data.id
            var titleResHistory = R.string.ride_details_scheduled_for
            // The flight-arrival title needs both a tracking id and a pickup of type "airport"; a
            // tracked pickup at any other place type keeps the scheduled title.
            if (item.data.pickup_details?.tracking_id != null && item.data.pickup?.type == "airport") {
                titleResHistory = R.string.ride_details_flight_arrives_on
            }
            val rideDetailsDateTimeHistory = run {
                // The date shown in the header is the item's sort date-time, so it matches the
                // date the history list orders by.
                val d = OrderStatusUtils.getSortDateTime(item)
                DateFormatting.formatDateWithYearIfNeeded(vmHistory.context, d)
            }
            val isDeliveryHistory = item.isDelivery()
            val numberViewHistory = " #" + item.data.number
            // There is no else branch, so for this expression to compile these four cases must
            // cover every OrderStatus value; CANCELLED and FAILED share one label.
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
            // The same site formatter is passed to both pickup and dropoff formatting, and again
            // later when building the legal info URL parameters.
            val mapperHistory = vmHistory.siteFormatter
            val pickupHistory = OrderAddressFormatter.pickupAddress(item, mapperHistory)
            val dropoffHistory = vmHistory.dropoffAddress(item, mapperHistory)
            val labelTagHistory = when {
                item.isDelivery() -> DeliveryTag
                else -> null
            }
            val driversForOrderHistory = item.data.driver
            // The driver name is transliterated everywhere except when LocaleCheck reports a
            // Russian locale; a missing driver or name yields an empty string rather than null.
            val driverHistory = driversForOrderHistory?.name?.let { driverName ->
                when {
                    LocaleCheck.isNotRussianLocale() -> {
                        OrderStatusUtils.transliterator.transliterate(driverName)
                    }
                    else -> driverName
                }
            } ?: ""
            // Joins name and plate with a newline when both are present, for example "Sedan" and
            // "A123" give "Sedan\nA123"; a blank name leaves only the plate, a blank plate only
            // the name, and with neither the null falls through to the empty string below.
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
            // Feedback stored on the item wins; the separate feedback record is only consulted
            // when the item has none, and is copied into a Feedback with its rating and comment.
            val feedback = item.data.feedback ?: detailRecord?.let {
                Feedback(
                    rating = it.rating,
                    comment = it.comment
                )
            }
            // Rating UI appears only once payment is neither "pending" nor "unpaid". A rated
            // feedback becomes Set, an unrated or missing one becomes NotSet only if the item
            // still allows feedback upserts, and otherwise the rating row is hidden with null.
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
            // The payment label resource may be absent, in which case paymentStatusHistory stays
            // null and joinNonBlank below simply has one fewer part to join.
            val paymentStatusHistory = item.data.payment.getPaymentLabelRes()
                ?.let(vmHistory.context::getString)
            // A "pending" payment shows a processing state with a fixed processing message in
            // place of a total; every other status, including "unpaid", shows the regular status
            // block.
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
                            // Guest journeys never show a total; otherwise a missing total price
                            // is rendered as an em dash so the row is never empty.
                            item.isGuestJourney() -> null
                            else -> item.data.payment?.totalPrice?.let { vmHistory.priceFormatter.format(it) }
                                ?: "\u2014"
                        },
                        gratuity = item.data.let {
                            // Without tips details the gratuity is null; with them, pending and
                            // paid tips show a formatted amount, the old flow shows the discount
                            // text from the item's tips, and any other status hides the row.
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
            // The receipt is offered only when the data says one exists, the item decrypted
            // successfully, and it is not a guest journey; all three must hold.
            val receiptVisibleHistory = item.data.isReceiptAvailable() && item.isSuccessfullyDecrypted() &&
                    !item.isGuestJourney()
            // A null or blank comment yields no comment block; otherwise the label depends on
            // whether the item is a delivery.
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
            // A reference is shown only for invoice or corporate payment methods that resolve to a
            // full method and have a reference set; every other case gives an empty string, not
            // null.
            val referenceHistory = when {
                paymentMethodHistory != null && methodHistory != null &&
                        (methodHistory.isInvoice() || methodHistory.isCorporate()) &&
                        item.data.reference != null -> {
                    item.data.reference.orEmpty()
                }
                else -> ""
            }
            // Meet-and-greet is shown only when the pickup can carry a welcome board. With board
            // data, it needs either a custom board text or a sign meeting; without board data this
            // inner check repeats the outer one, so the flag comes out true.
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
            // When there is no welcome-board data the fixed "name board absent" text is used, so
            // meetAndGreetText is never null.
            val textPickupInfoHistory = meetPointHistory?.let {
                boardText(vmHistory.context, it)
            } ?: vmHistory.context.getString(R.string.prebook_details_name_board_absent)
            // The passenger row is dropped when there is no passenger, no name, a blank name, or
            // the item is a guest journey; the label switches to recipient for deliveries.
            val passengerHistory = item.data.passenger?.let { p ->
                p.name?.let { it ->
                    when {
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
            // The legal URL exists only for decrypted, non-guest items. A missing raw string or
            // one that toHttpUrl rejects with IllegalArgumentException falls back to the stored
            // URL unchanged; a parseable one gets its query replaced by the serialized route
            // parameters.
            val legalInfoUrlStateHistory = when {
                item.isSuccessfullyDecrypted() && !item.isGuestJourney() ->
                    item.data.ride_legal_info_url?.let { u ->
                        when (val raw = u.raw) {
                            null -> item.data.ride_legal_info_url
                            else -> {
                                val parsed = try {
                                    raw.toHttpUrl()
                                } catch (e: IllegalArgumentException) {
                                    null
                                }
                                when (parsed) {
                                    null -> item.data.ride_legal_info_url
                                    else -> {
                                        // The parameters are built from the same pickup and
                                        // dropoff texts shown on screen, computed again here with
                                        // the same formatter.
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
            // Both wrappers are built even when their URLs are null; whether the receipt is
            // offered is governed separately by receiptVisibleHistory.
            val taxInvoiceStateHistory = TaxInvoice(item.data.journeyVatInvoiceUrl)
            val receiptUrlsHistory = ReceiptUrls(
                item.data.ride_receipt_html_url,
                item.data.ride_receipt_pdf_url
            )
            // The rebook button follows the same rule as the legal URL branch: decrypted and not a
            // guest journey.
            val shareButtonVisibleHistory = item.isSuccessfullyDecrypted() && !item.isGuestJourney()
            // Deletion is allowed for every payment status except "unpaid", so a "pending" payment
            // can still be deleted here.
            val finishedHistory = item.data.payment.status != "unpaid"
            // With no subscription user the encrypted-details flag defaults to false.
            val hasMaskedDataHistory = subscriptionUser?.hasEncryptedRideDetails() ?: false
            // History items carry no live route points, fare block, pickup time, waiting or
            // serving times, and the vehicle copy action is off; the raw item is passed along as
            // order, which the snapshot branch leaves null.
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
        // Order path.
        input.snapshot != null -> {
            // Unlike the history branch, this path works on string statuses and nullable payment
            // data, so most checks below use safe calls.
            val order = input.snapshot
            val vm = screen.orderMapper
            // Most of the fields that follow switch between an active view and a finished view
            // based on this single flag.
            val isFinished = order.status in OrderStatusUtils.FINISHED_STATUSES

            val meetPoint = order.pickup_details?.toWelcomeBoard()

            // Only unfinished orders get a pickup or delivery time; finished ones leave this null.
            // For deliveries a configured delay is read as seconds and shown as a range from the
            // delivery time, so a delay of 1800 gives a 30-minute window; without a delay a single
            // medium date-time is shown.
            val rideDetailsDateTime = when {
                !isFinished && order.isDelivery() -> {
                    val interval = order.getDeliveryTime()
                    when (interval) {
                        null -> null
                        else -> when (val deliveryTime = order.service?.delivery_interval_delay) {
                            null -> DateFormatting.formatMediumDateTime(
                                ctx = vm.context,
                                dateTime = interval.toJavaLocalDateTime(),
                            )
                            else -> {
                                val duration = deliveryTime.toDuration(DurationUnit.SECONDS).toJavaDuration()
                                DateFormatting.formatDateTimeRange(
                                    context = vm.context,
                                    from = interval.toJavaLocalDateTime(),
                                    duration = duration,
                                )
                            }
                        }
                    }
                }
                !isFinished -> {
                    // An unfinished ride with no pickup time yields null rather than a
                    // placeholder, and pickupAt then stays empty.
                    val pickupTime = OrderStatusUtils.getPickupTime(order)
                    when (pickupTime) {
                        null -> null
                        else -> DateFormatting.formatLongDateTime(ctx = vm.context, dateTime = pickupTime)
                    }
                }
                else -> null
            }

            val rideServiceOrder = order.id

            // Here flight tracking alone picks the arrival title, unlike the history branch, which
            // also requires an airport pickup.
            val titleRes = when {
                order.hasFlightTracking() -> R.string.ride_details_flight_arrives_on
                else -> R.string.ride_details_scheduled_for
            }

            // The header title is the formatted date only when a date exists and the order is
            // finished; every other case uses the generic delivery or ride title, while the date
            // itself travels separately as pickupAt.
            val title = when {
                rideDetailsDateTime != null && isFinished -> {
                    rideDetailsDateTime
                }
                else -> when {
                    order.isDelivery() -> vm.context.getString(R.string.delivery_details_title)
                    else -> vm.context.getString(R.string.ride_details_title)
                }
            }

            val onDelivery = order.isDelivery()

            // A null or empty order number leaves the number text empty instead of showing a bare
            // "#".
            val number = if (!order.number.isNullOrEmpty()) " #" + order.number else ""

            // Statuses outside the four terminal ones map to an empty badge; stateIsVisible is
            // tied to isFinished, so the badge row is hidden for active orders anyway.
            val badge = when (order.status) {
                "failed" -> {
                    vm.context.getString(R.string.order_state_cancelled)
                }
                "done" -> {
                    vm.context.getString(R.string.order_state_completed)
                }
                "cancelled" -> {
                    vm.context.getString(R.string.order_state_cancelled)
                }
                "no_show" -> {
                    vm.context.getString(R.string.order_state_noshow)
                }
                else -> {
                    ""
                }
            }

            val routeTitle = when {
                order.isDelivery() -> vm.context.getString(R.string.delivery_details_address_text)
                else -> vm.context.getString(R.string.ride_details_title_route)
            }

            val addressMapper = vm.siteFormatter

            // Deliveries have no single pickup line; their addresses are shown through the route
            // label and dropoff only.
            val pickupAddress = when {
                order.isDelivery() -> null
                else -> {
                    addressMapper.addressLabel(order.pickup)
                }
            }

            // A missing dropoff is shown as the fixed "no dropoff" text, so dropoff is never null
            // in this branch.
            val dropoffAddress = order.dropoff?.let {
                addressMapper.addressLabel(it)
            } ?: vm.context.getString(R.string.order_list_no_dropoff_title)

            // The route list runs pickup, then every stop, then dropoff. For a pickup, one stop
            // and a dropoff it is [pickup, stop, dropoff], so siteAt(1) is the stop and siteAt(2)
            // the dropoff. Index 0 always exists because the list starts with the pickup.
            val routePoints = when {
                isFinished || order.isDelivery() -> {
                    null
                }
                else -> {
                    val points = arrayListOf(order.pickup)
                    order.stops?.let(points::addAll)
                    order.dropoff?.let(points::add)

                    val pickupPoint = points[0]
                    ActiveRideRoutePoints(
                        pickup = AddressPairState(
                            addressMapper.addressLabel(pickupPoint),
                            addressMapper.floorApartmentLabel(pickupPoint)
                        ),
                        point1 = DeliveryPriceFormatter.siteAt(1, points)?.let {
                            AddressPairState(addressMapper.addressLabel(it), addressMapper.floorApartmentLabel(it))
                        } ?: AddressPairState(
                            address = vm.context.getString(R.string.order_list_no_dropoff_title),
                            floorApartment = null,
                        ),
                        point2 = DeliveryPriceFormatter.siteAt(2, points)?.let {
                            AddressPairState(addressMapper.addressLabel(it), addressMapper.floorApartmentLabel(it))
                        },
                        point3 = DeliveryPriceFormatter.siteAt(3, points)?.let {
                            AddressPairState(addressMapper.addressLabel(it), addressMapper.floorApartmentLabel(it))
                        },
                        point4 = DeliveryPriceFormatter.siteAt(4, points)?.let {
                            AddressPairState(addressMapper.addressLabel(it), addressMapper.floorApartmentLabel(it))
                        }
                    )
                }
            }

            // The fare block is only built for active, non-delivery orders that have a service;
            // finished orders and deliveries get no fare.
            val fareState = when {
                !isFinished && !order.isDelivery() && order.service != null -> {
                    val p = vm.fareFormatter.priceDisplay(
                        info = order.price_info,
                        isDropoff = order.dropoff != null,
                        isProvided = false,
                    )

                    // No price and hidden price both leave the fields null with isRange false. A
                    // plain price fills only the main text, while a discounted price puts the
                    // discounted value first and the original second, keeping its range flag.
                    val price = when (p) {
                        is PriceDisplay.NoPrice,
                        PriceDisplay.NotShow -> {
                            null
                        }
                        is PriceDisplay.Price -> {
                            DeliveryPriceFormatter.PriceData(p.price, null, isRange = false)
                        }
                        is PriceDisplay.PriceWithDiscount -> {
                            DeliveryPriceFormatter.PriceData(p.discountedPrice, p.price, isRange = p.isRange)
                        }
                    }

                    val info = FareViewModel(
                        serviceName = order.service!!.title,
                        priceMain = price?.priceMain,
                        priceSecondary = price?.priceSecondary,
                        isRange = price?.isRange ?: false,
                        footerUrl = order.service?.let { service ->
                            val pair = when {
                                order.hasLongJourneyOption() -> RateType.LONG_JOURNEY_RATES to order.service?.
                                    let { it.findJourneyOptionForDuration(order.expected_duration) }?.key?.lowerCaseName()
                                order.hasFlightTracking() -> RateType.AIRPORTS to null
                                else -> RateType.STANDARD to null
                            }
                            // The footer link is null whenever urlStringWithTabAndDrop gives no
                            // URL.
                            service.urlStringWithTabAndDrop(pair.first, pair.second)?.let(::WheelyUrl)
                        }
                    )

                    info
                }
                else -> null
            }

            // The delivery tag is shown only for finished deliveries, whereas the history branch
            // tags every delivery.
            val tag = when {
                order.isDelivery() -> {
                    when {
                        isFinished -> DeliveryTag
                        else -> null
                    }
                }
                else -> null
            }

            val driverName = OrderStatusUtils.getDriverName(order).orEmpty()
            // VehicleFormatter joins the vehicle label parts with a newline, and no vehicle gives
            // an empty string.
            val vehicleName = order.vehicle?.let { VehicleFormatter.formatLabel(it, "\n") }.orEmpty()

            // Rating appears only for status "done" with a payment that is neither "pending" nor
            // "unpaid". Rated feedback is never editable here, and unrated or missing feedback
            // always shows NotSet regardless of any upsert permission.
            val feedbackState = when {
                order.status == "done" -> {
                    val feedback = order.feedback ?: detailRecord?.let {
                        Feedback(
                            rating = it.rating,
                            comment = it.comment
                        )
                    }
                    when {
                        // With no payment at all both comparisons are true, so the rating block is
                        // still shown for a done order.
                        order.payment?.status != "pending" &&
                                order.payment?.status != "unpaid" -> {
                            when {
                                feedback != null && !OrderStatusUtils.isUnrated(feedback) -> {
                                    ValueState.Set(
                                        value = feedback.rating,
                                        comment = feedback.comment,
                                        isEditable = false,
                                    )
                                }
                                else -> {
                                    ValueState.NotSet
                                }
                            }
                        }
                        else -> null
                    }
                }
                else -> null
            }

            // Null when there is no payment or the payment has no label resource.
            val paymentStatus = order.payment?.let {
                it.getPaymentLabelRes()?.let(vm.context::getString)
            }

            // Finished orders get the same processing and status blocks as history items; active
            // orders instead show only the payment method and its details.
            val paymentState = when {
                isFinished -> {
                    when {
                        order.payment?.status == "pending" -> {
                            PaymentState2.Processing(
                                paymentMethod = RidePaymentTexts.paymentText(order.payment, vm.context),
                                paymentDetails = joinNonBlank(
                                    RidePaymentTexts.getCardExpiration(order.payment),
                                    paymentStatus
                                ),
                                total = RidePaymentTexts.processingMessage(vm.context)
                            )
                        }
                        else -> {
                            PaymentState2.Status(
                                paymentStatusType = RidePaymentTexts.paymentKind(order.payment),
                                paymentStatus = RidePaymentTexts.statusText(order.payment, vm.context),
                                paymentDetails = joinNonBlank(
                                    RidePaymentTexts.getCardExpiration(order.payment) ?: "",
                                    paymentStatus
                                ),
                                total = when {
                                    order.isGuestJourney() -> null
                                    else -> order.payment?.totalPrice?.let { vm.priceFormatter.format(it) }
                                        ?: "\u2014"
                                },
                                gratuity = order.payment?.tipsDetails?.let {
                                    when (it.status) {
                                        TipsStatus.PENDING,
                                        TipsStatus.PAID -> {
                                            RidePaymentTexts.formatAmount(vm.priceFormatter, order.payment, it)
                                        }
                                        TipsStatus.OLD_FLOW -> {
                                            // The old tips flow reads the order's tips value,
                                            // which may be null.
                                            RidePaymentTexts.discountText(order.tips?.value)
                                        }
                                        else -> null
                                    }
                                },
                            )
                        }
                    }
                }
                else -> {
                    // For a guest-journey payment method the method text is left empty instead of
                    // being formatted.
                    PaymentState2.Method(
                        paymentStatusType = RidePaymentTexts.paymentKind(order.payment),
                        paymentMethod = when {
                            order.payment?.paymentMethod?.type == "guest_journey" -> {
                                ""
                            }
                            else -> RidePaymentTexts.paymentText(order.payment, vm.context)
                        },
                        paymentMethodDetails = joinNonBlank(
                            order.payment?.paymentMethod?.expirationDate,
                            paymentStatus
                        ),
                    )
                }
            }

            // Unlike the history branch, receipt availability here does not depend on decryption
            // or guest status.
            val receiptAvailable = order.isReceiptAvailable()

            // A blank comment is treated like a missing one, so no empty comment block is
            // produced.
            val comment = order
                .comment
                ?.takeUnless(CharSequence::isBlank)
                ?.let { value ->
                    val title = when {
                        order.isDelivery() -> vm.context.getString(R.string.delivery_notes)
                        else -> vm.context.getString(R.string.ride_details_comment_label)
                    }
                    CommentViewModel(label = title, text = value)
                }

            val paymentMethod = order.payment?.paymentMethod
            val method = paymentMethod?.toFullPaymentMethod()

            // Same rule as the history branch: only invoice or corporate methods with a set
            // reference show it, otherwise an empty string.
            val paymentMethodReference = when {
                paymentMethod != null && method != null &&
                        (method.isInvoice() || method.isCorporate()) &&
                        order.reference != null -> {
                    order.reference
                }
                else -> ""
            }

            // Waiting time is shown both while the driver has arrived and during service; a
            // missing value is formatted as zero rather than hidden.
            val waitingTime = if (OrderStatusUtils.isArrived(order) || OrderStatusUtils.isServing(order)) {
                DeliveryPriceFormatter.formatDuration(vm.context, order.waitingTime ?: 0.0)
            } else {
                ""
            }
            // Serving time is shown only while the order is being served, also defaulting to zero.
            val servingTime = if (OrderStatusUtils.isServing(order)) {
                DeliveryPriceFormatter.formatDuration(vm.context, order.servingTime ?: 0.0)
            } else {
                ""
            }

            // Without welcome-board data, a pickup that can carry a board shows meet-and-greet
            // only when the order is a transfer; with board data the custom-text or sign rule from
            // the history branch applies.
            val hasMeetingPoint = when {
                order.pickup.canHaveWelcomeBoard() -> {
                    when (meetPoint) {
                        null -> {
                            order.isTransfer
                        }
                        else -> {
                            when (meetPoint.board) {
                                is WelcomeBoardText.Custom -> true
                                else -> when (meetPoint.meetAt) {
                                    is WelcomeBoardTrip.Sign -> true
                                    else -> false
                                }
                            }
                        }
                    }
                }
                else -> false
            }

            val meetingPointText = meetPoint?.let {
                boardText(vm.context, it)
            } ?: vm.context.getString(R.string.prebook_details_name_board_absent)

            // The passenger row is dropped for a missing or blank name, but unlike history items a
            // guest journey does not hide it.
            val passenger = order.passenger?.let { p ->
                p.name?.let { it ->
                    when {
                        it.isBlank() -> null
                        else -> it
                    }
                }?.let {
                    val title = when {
                        order.isDelivery() -> vm.context.getString(R.string.delivery_details_recipient_label)
                        else -> vm.context.getString(R.string.ride_details_passenger_label)
                    }
                    PassengerViewModel(title, it)
                }
            }

            // The legal URL is passed through as stored, without the route query added in the
            // history branch.
            val legalInfoUrlState = order.ride_legal_info_url

            val taxInvoiceState = TaxInvoice(order.journeyVatInvoiceUrl)

            val receiptUrls = ReceiptUrls(
                htmlUrl = order.ride_receipt_html_url,
                pdfUrl = order.ride_receipt_pdf_url
            )

            // The rebook button is shown only for finished orders that are not guest journeys.
            val rebookButtonVisible = isFinished && !order.isGuestJourney()

            // Delete and support buttons are both tied to the finished flag, so active orders show
            // neither.
            val deleteButtonVisible = isFinished

            val supportButtonVisible = isFinished

            val hasMaskedData = subscriptionUser?.hasEncryptedRideDetails() ?: false

            // Live orders carry route points, fare, pickup time, waiting and serving times and the
            // vehicle copy action, but no order object; the encrypted-details flag comes from the
            // subscription user as in the history branch.
            screen.onStateChange(
                RideDetailsViewModel(
                    orderId = rideServiceOrder,
                    scheduledLabelText = titleRes,
                    showMeetAndGreet = hasMeetingPoint,
                    meetAndGreetText = meetingPointText,
                    passenger = passenger,
                    legalUrl = legalInfoUrlState,
                    title = title,
                    pickupAt = rideDetailsDateTime,
                    isDelivery = onDelivery,
                    rideNumber = number,
                    stateValue = badge,
                    stateIsVisible = isFinished,
                    routeLabel = routeTitle,
                    pickup = pickupAddress,
                    dropoff = dropoffAddress,
                    routePoints = routePoints,
                    fareViewModel = fareState,
                    options = tag,
                    driver = driverName,
                    vehicle = vehicleName,
                    showVehicleCopy = true,
                    rating = feedbackState,
                    payment = paymentState,
                    comment = comment,
                    reference = paymentMethodReference,
                    waitingTime = waitingTime,
                    servingTime = servingTime,
                    receiptAvailable = receiptAvailable,
                    receipt = receiptUrls,
                    taxInvoice = taxInvoiceState,
                    showRebookButton = rebookButtonVisible,
                    showDeleteButton = deleteButtonVisible,
                    showSupportButton = supportButtonVisible,
                    order = null,
                    isEncryptedRideDetailsEnabled = hasMaskedData
                ),
            )
        }
        else -> {
            // Neither a history item nor an order is available.
            screen.dispatch(RideDetailsAction.OpenRideContext(screen.listener))
        }
    }
}
