package unnamed

import com.ixratia.app.architecture.screens.home.history.TransportationAgreementParameters
import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.findJourneyOptionForDuration
import com.ixratia.app.obj.isDelivery
import com.ixratia.app.obj.isReceiptAvailable
import com.ixratia.app.obj.urlStringWithTabAndDrop
import com.ixratia.wheely.R
import unnamed.OrderDetailsMapper.PriceState
import unnamed.RideDetailsViewModel.CommentState
import unnamed.RideDetailsViewModel.PassengerState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toJavaDuration

/**
 * Builds the ride details model either from a history item or from an order and binds it to the
 * screen. With neither available, it asks to open the ride context instead.
 */
fun RideDetailsStateMapper(screen: RideDetailsScreen, input: RideDetailsInput) {
    val item = input.item
    val detailRecord = input.feedbackRecord
    val subscriptionUser = input.user
    // The history item is checked first. When both an item and an order are present, the item wins
    // and the order is ignored.
    when {
        // Order history item path.
        item != null -> {
            val vmHistory = screen.historyMapper
            val meetPointHistory = item.data.pickupDetails?.let(::toWelcomeBoard)
            val clientServiceHistory = item.data.id
            var titleResHistory = R.string.ride_details_scheduled_for
            // The flight-arrival title requires both a tracking id and an airport pickup. Either
            // one alone keeps the scheduled title.
            if (item.data.pickupDetails?.trackingId != null && item.data.pickup?.type == "airport") {
                titleResHistory = R.string.ride_details_flight_arrives_on
            }
            val rideDetailsDateTimeHistory = run {
                val d = OrderStatusUtils.getSortDateTime(item)
                DateFormatting.formatDateWithYearIfNeeded(vmHistory.context, d)
            }
            val isDeliveryHistory = isDelivery(item)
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
                isDelivery(item) -> {
                    vmHistory.context.getString(R.string.delivery_details_address_text)
                }
                else -> {
                    vmHistory.context.getString(R.string.ride_details_title_route)
                }
            }
            val mapperHistory = vmHistory.clientService
            val pickupHistory = OrderAddressFormatter.pickupAddress(item, mapperHistory)
            val dropoffHistory = vmHistory.dropoffAddress(item, mapperHistory)
            val labelTagHistory = when {
                isDelivery(item) -> DeliveryTag
                else -> null
            }
            val driversForOrderHistory = item.data.driver
            // Driver names are transliterated for non-Russian locales. A missing driver or name
            // yields an empty string, not null.
            val driverHistory = driversForOrderHistory?.name?.let { driverName ->
                when {
                    isNotRussianLocale() -> {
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
                val licensePlate = it.licensePlate?.mapAction()?.toString()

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
                                rating = feedback.rating,
                                comment = feedback.comment,
                                canEdit = detailRecord?.canEditRatingMore ?: item.data.canUpsertFeedback,
                            )
                        }
                        item.data.canUpsertFeedback -> {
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
            val paymentStatusHistory = PaymentLabels.statusStringRes(item.data.payment)
                ?.let(vmHistory.context::getString)
            val paymentStateHistory = when {
                item.data.payment.status == "pending" -> {
                    PaymentState.Processing(
                        title = RidePaymentTexts.paymentTitle(item.data.payment, vmHistory.context),
                        details = PaymentLabels.joinNonBlank(
                            item.data.payment.let(RidePaymentTexts::getCardExpiration),
                            paymentStatusHistory
                        ),
                        summary = RidePaymentTexts.processingMessage(vmHistory.context)
                    )
                }
                else -> {
                    PaymentState.Status(
                        type = RidePaymentTexts.paymentKind(item.data.payment),
                        methodLabel = RidePaymentTexts.statusText(item.data.payment, vmHistory.context),
                        details = PaymentLabels.joinNonBlank(
                            item.data.payment.let(RidePaymentTexts::getCardExpiration),
                            paymentStatusHistory
                        ),
                        priceTotal = when {
                            // Guest journeys never show a total. A missing total price is shown as
                            // an em dash, so the field is never blank for other rides.
                            OrderHistoryItem.isGuestJourney(item) -> null
                            else -> item.data.payment?.totalPrice?.let(vmHistory.priceFormatter::formatPrice)
                                ?: "\u2014"
                        },
                        tips = item.data.let {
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
            val receiptVisibleHistory = item.data.isReceiptAvailable && item.isSuccessfullyDecrypted &&
                    !OrderHistoryItem.isGuestJourney(item)
            // A blank comment counts as no comment, so no comment block is shown.
            val commentHistory = item.data.comment?.let { c ->
                when {
                    c.isBlank() -> null
                    else -> c
                }
            }?.let {
                val title = when {
                    isDelivery(item) -> vmHistory.context.getString(R.string.delivery_notes)
                    else -> vmHistory.context.getString(R.string.ride_details_comment_label)
                }
                CommentState(title, it)
            }
            val paymentMethodHistory = item.data.payment.paymentMethod
            val methodHistory = paymentMethodHistory?.toFullPaymentMethod()
            // A reference is shown only for invoice or corporate payment methods. Every other case
            // gives an empty string, not null.
            val referenceHistory = when {
                paymentMethodHistory != null && methodHistory != null &&
                        (methodHistory.isInvoice || methodHistory.isCorporate) &&
                        item.data.reference != null -> {
                    item.data.reference
                }
                else -> ""
            }
            // The meeting-point block requires a pickup that allows a welcome board. Without
            // pickup details this branch repeats that same check. With details, it needs either a
            // text board or a sign meeting point.
            val hasMeetingPointHistory = when {
                item.data.pickup != null && item.data.pickup.canHaveWelcomeBoard() -> {
                    when (meetPointHistory) {
                        null -> {
                            item.data.pickup.canHaveWelcomeBoard()
                        }
                        else -> {
                            when (meetPointHistory.board) {
                                is BoardContent.Text -> true
                                else -> when (meetPointHistory.meetAt) {
                                    is MeetPoint.Sign -> true
                                    else -> false
                                }
                            }
                        }
                    }
                }
                else -> false
            }
            val textPickupInfoHistory = meetPointHistory?.let {
                DeliveryPriceFormatter.boardText(vmHistory.context, it)
            } ?: vmHistory.context.getString(R.string.prebook_details_name_board_absent)
            val passengerHistory = item.data.passenger?.let { p ->
                p.name?.let { it ->
                    when {
                        // Guest journeys never show a passenger name, even when one is stored. A
                        // blank name is treated the same as a missing one.
                        it.isBlank() || OrderHistoryItem.isGuestJourney(item) -> null
                        else -> it
                    }
                }?.let {
                    val title = when {
                        isDelivery(item) -> vmHistory.context.getString(R.string.delivery_details_recipient_label)
                        else -> vmHistory.context.getString(R.string.ride_details_passenger_label)
                    }
                    PassengerState(title, it)
                }
            }
            // The legal URL appears only for decrypted, non-guest items. If it has no raw string
            // or the raw string fails to parse, the URL is passed on unchanged. Otherwise its
            // query is replaced by the serialized pickup and dropoff agreement parameters.
            val legalInfoUrlStateHistory = when {
                item.isSuccessfullyDecrypted && !OrderHistoryItem.isGuestJourney(item) ->
                    item.data.rideLegalInfoUrl?.let { u ->
                        when (val raw = u.raw) {
                            null -> item.data.rideLegalInfoUrl
                            else -> {
                                // A parse failure surfaces as IllegalArgumentException. It is
                                // caught here so that a malformed link falls back to the
                                // unmodified URL instead of crashing the mapping.
                                val parsed = try {
                                    ParsedUrl.parse(raw)
                                } catch (e: IllegalArgumentException) {
                                    null
                                }
                                when (parsed) {
                                    null -> item.data.rideLegalInfoUrl
                                    else -> {
                                        val params = TransportationAgreementParameters(
                                            OrderAddressFormatter.pickupAddress(item, mapperHistory),
                                            vmHistory.dropoffAddress(item, mapperHistory)
                                        ).serialize()
                                        WheelyUrl(parsed.newBuilder().apply {
                                            // The serialized parameters go in as an
                                            // already-encoded query with an empty encode set, so
                                            // escapes they already contain are kept as they are.
                                            // When serialize() returns null, encodedQuery is set
                                            // to null.
                                            encodedQuery = params?.let { p ->
                                                ParsedUrl.canonicalize(
                                                    p,
                                                    encodeSet = "",
                                                    alreadyEncoded = true,
                                                    unicodeAllowed = true
                                                )
                                            }
                                        }.build().string)
                                    }
                                }
                            }
                        }
                    }
                else -> null
            }
            val taxInvoiceStateHistory = TaxInvoice(item.data.journeyVatInvoiceUrl)
            val receiptUrlsHistory = ReceiptUrls(
                item.data.rideReceiptHtmlUrl,
                item.data.rideReceiptPdfUrl
            )
            val shareButtonVisibleHistory = item.isSuccessfullyDecrypted && !OrderHistoryItem.isGuestJourney(item)
            // The invoice download stays available for every payment status except "unpaid".
            val finishedHistory = item.data.payment.status != "unpaid"
            // With no user loaded, the data is treated as not masked.
            val hasMaskedDataHistory = subscriptionUser?.hasEncryptedRideDetails() ?: false
            screen.bindRideData(
                RideDetailsViewModel(
                    rideId = clientServiceHistory,
                    title = titleResHistory,
                    hasMeetingPoint = hasMeetingPointHistory,
                    meetingPointText = textPickupInfoHistory,
                    meetingPointPassengerInfo = passengerHistory,
                    legalInfoUrlState = legalInfoUrlStateHistory,
                    date = rideDetailsDateTimeHistory,
                    dropoffHeaderDate = null,
                    isDelivery = isDeliveryHistory,
                    number = numberViewHistory,
                    badgeLabel = labelHistory,
                    isBadgeClickable = true,
                    routeTitle = labelResHistory,
                    pickupAddress = pickupHistory,
                    dropoffAddress = dropoffHistory,
                    routePoints = null,
                    fareState = null,
                    tag = labelTagHistory,
                    driverName = driverHistory,
                    vehicleName = vehicleHistory,
                    isDriverVisible = false,
                    feedbackState = feedbackViewHistory,
                    payment = paymentStateHistory,
                    comment = commentHistory,
                    paymentMethodReference = referenceHistory,
                    waitingTime = "",
                    servingTime = "",
                    shareButtonVisible = receiptVisibleHistory,
                    receiptUrls = receiptUrlsHistory,
                    taxInvoices = taxInvoiceStateHistory,
                    badgeVisible = shareButtonVisibleHistory,
                    downloadInvoiceVisibility = finishedHistory,
                    ratingVisible = true,
                    rideContext = item,
                    hasMaskedData = hasMaskedDataHistory
                ),
            )
        }
        // Order path.
        input.order != null -> {
            val order = input.order
            val vm = screen.orderMapper
            // Most visibility rules below depend on whether the status is one of the final
            // statuses.
            val isFinished = order.status in OrderStatusUtils.FINAL_STATUSES

            val meetPoint = order.pickupDetails?.let(::toWelcomeBoard)

            // Only unfinished orders get a date here, and finished ones get null. Deliveries use
            // their delivery interval, while other orders use the pickup time.
            val rideDetailsDateTime = when {
                !isFinished && order.isDelivery -> {
                    val interval = order.getDeliveryTime()
                    when (interval) {
                        null -> null
                        else -> when (val deliveryTime = order.service?.deliveryIntervalDelay) {
                            null -> DateFormatting.formatMediumDateTime(
                                context = vm.context,
                                date = interval.time,
                            )
                            else -> {
                                // The delay is in seconds. For example, 1800 becomes a 30-minute
                                // Duration for the range.
                                val duration = deliveryTime.toDuration(DurationUnit.SECONDS).toJavaDuration()
                                DateFormatting.formatDateTimeRange(
                                    context = vm.context,
                                    date = interval.time,
                                    duration = duration,
                                ) ?: DateFormatting.formatMediumDateTime(vm.context, interval.time)
                            }
                        }
                    }
                }
                !isFinished -> {
                    val pickupTime = OrderStatusUtils.getPickupTime(order)
                    when (pickupTime) {
                        null -> null
                        else -> DateFormatting.formatLongDateTime(context = vm.context, date = pickupTime)
                    }
                }
                else -> null
            }

            // rideId is the order's id; the history path uses the item's data id.
            val rideServiceOrder = order.id

            val titleRes = when {
                order.hasFlightTracking() -> R.string.ride_details_flight_arrives_on
                else -> R.string.ride_details_scheduled_for
            }

            val title = when {
                rideDetailsDateTime != null && isFinished -> {
                    rideDetailsDateTime
                }
                else -> when {
                    order.isDelivery -> vm.context.getString(R.string.delivery_details_title)
                    else -> vm.context.getString(R.string.ride_details_title)
                }
            }

            val onDelivery = order.isDelivery

            // A null or empty number gives no " #" prefix at all.
            val number = if (!order.number.isNullOrEmpty()) " #" + order.number else ""

            // An unknown status gives an empty badge. Both "failed" and "cancelled" show the
            // cancelled label.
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
                order.isDelivery -> vm.context.getString(R.string.delivery_details_address_text)
                else -> vm.context.getString(R.string.ride_details_title_route)
            }

            val addressMapper = vm.clientService

            // Deliveries show no pickup address line, only the dropoff.
            val pickupAddress = when {
                order.isDelivery -> null
                else -> {
                    addressMapper.addressLabel(order.pickup)
                }
            }

            // A missing dropoff falls back to the no-dropoff text, so this value is never null.
            val dropoffAddress = order.dropoff?.let {
                addressMapper.addressLabel(it)
            } ?: vm.context.getString(R.string.order_list_no_dropoff_title)

            // Route points are built only for active, non-delivery orders. The list is pickup,
            // then any stops, then dropoff. Slot 1 is whatever follows pickup. For example,
            // [pickup, stopA, dropoff] puts stopA in the dropoff slot and the real dropoff in
            // firstStop. Points past index 4 are not shown.
            val routePoints = when {
                isFinished || order.isDelivery -> {
                    null
                }
                else -> {
                    val points = arrayListOf(order.pickup)
                    order.stops?.let(points::addAll)
                    order.dropoff?.let(points::add)

                    // Index 0 always exists because the list is created with the pickup already in
                    // it.
                    val pickupPoint = points[0]
                    ActiveRideRoutePoints(
                        pickup = AddressPairState(
                            addressMapper.addressLabel(pickupPoint),
                            addressMapper.floorApartmentLabel(pickupPoint)
                        ),
                        dropoff = OrderDetailsMapper.stopAt(1, points)?.let {
                            AddressPairState(addressMapper.addressLabel(it), addressMapper.floorApartmentLabel(it))
                        } ?: AddressPairState(
                            address = vm.context.getString(R.string.order_list_no_dropoff_title),
                            floorApartment = null,
                        ),
                        firstStop = OrderDetailsMapper.stopAt(2, points)?.let {
                            AddressPairState(addressMapper.addressLabel(it), addressMapper.floorApartmentLabel(it))
                        },
                        secondStop = OrderDetailsMapper.stopAt(3, points)?.let {
                            AddressPairState(addressMapper.addressLabel(it), addressMapper.floorApartmentLabel(it))
                        },
                        thirdStop = OrderDetailsMapper.stopAt(4, points)?.let {
                            AddressPairState(addressMapper.addressLabel(it), addressMapper.floorApartmentLabel(it))
                        }
                    )
                }
            }

            // The fare block exists only for active, non-delivery orders that have a service.
            // order.service was checked non-null in this condition, which is what the !! below
            // relies on.
            val fareState = when {
                !isFinished && !order.isDelivery && order.service != null -> {
                    val p = vm.dateFormatter.priceDisplay(
                        info = order.priceInfo,
                        isDropoff = order.dropoff != null,
                        isProvided = false,
                    )

                    val price = when (p) {
                        is PriceDisplay.NoPrice,
                        PriceDisplay.NotShow -> {
                            null
                        }
                        is PriceDisplay.Price -> {
                            PriceState(p.price, null, isRange = false)
                        }
                        is PriceDisplay.PriceWithDiscount -> {
                            PriceState(p.title, p.price, isRange = p.isRange)
                        }
                    }

                    val info = OrderFareInfoState(
                        serviceName = order.service!!.title,
                        mainPrice = price?.mainPrice,
                        secondaryPrice = price?.secondaryPrice,
                        isRange = price?.isRange ?: false,
                        fareRulesUrl = order.service?.let { service ->
                            val pair = when {
                                // Long-journey orders open the long-journey rates tab,
                                // preselecting the option that matches expectedDuration by its
                                // lower-cased key. Flight-tracked orders open the airport rates,
                                // and all others open the standard rates.
                                order.hasLongJourneyOption() -> RateType.LONG_JOURNEY_RATES to order.service?.
                                    let { findJourneyOptionForDuration(it, order.expectedDuration) }?.key?.lowerCaseName()
                                order.hasFlightTracking() -> RateType.AIRPORTS to null
                                else -> RateType.STANDARD to null
                            }
                            service.urlStringWithTabAndDrop(pair.first, pair.second)?.let(::WheelyUrl)
                        }
                    )

                    info
                }
                else -> null
            }

            // Only finished deliveries are tagged. Active deliveries and rides get no tag.
            val tag = when {
                order.isDelivery -> {
                    when {
                        isFinished -> DeliveryTag
                        else -> null
                    }
                }
                else -> null
            }

            val driverName = OrderStatusUtils.getDriverLabel(order).orEmpty()
            val vehicleName = order.vehicle?.let { VehicleFormatter.formatLabel(it, "\n") }.orEmpty()

            val feedbackState = when {
                // Feedback appears only for "done" orders that are not pending or unpaid. In this
                // path a stored rating is never editable, and an unrated ride always gets NotSet
                // with no upsert check.
                order.status == "done" -> {
                    val feedback = order.feedback ?: detailRecord?.let {
                        Feedback(
                            rating = it.rating,
                            comment = it.comment
                        )
                    }
                    when {
                        order.payment?.status != "pending" &&
                                order.payment?.status != "unpaid" -> {
                            when {
                                feedback != null && !OrderStatusUtils.isUnrated(feedback) -> {
                                    ValueState.Set(
                                        rating = feedback.rating,
                                        comment = feedback.comment,
                                        canEdit = false,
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

            val paymentStatus = order.payment?.let {
                PaymentLabels.statusStringRes(it)?.let(vm.context::getString)
            }

            // Finished orders show the payment outcome, either still processing or final status.
            // Active orders show only the chosen method, and guest journeys leave the method label
            // empty.
            val paymentState = when {
                isFinished -> {
                    when {
                        order.payment?.status == "pending" -> {
                            PaymentState.Processing(
                                title = RidePaymentTexts.paymentTitle(order.payment, vm.context),
                                details = PaymentLabels.joinNonBlank(
                                    RidePaymentTexts.getCardExpiration(order.payment),
                                    paymentStatus
                                ),
                                summary = RidePaymentTexts.processingMessage(vm.context)
                            )
                        }
                        else -> {
                            PaymentState.Status(
                                type = RidePaymentTexts.paymentKind(order.payment),
                                methodLabel = RidePaymentTexts.statusText(order.payment, vm.context),
                                details = PaymentLabels.joinNonBlank(
                                    RidePaymentTexts.getCardExpiration(order.payment) ?: "",
                                    paymentStatus
                                ),
                                priceTotal = when {
                                    order.isGuestJourney -> null
                                    else -> order.payment?.totalPrice?.let(vm.priceFormatter::formatPrice)
                                        ?: "\u2014"
                                },
                                tips = order.payment?.tipsDetails?.let {
                                    when (it.status) {
                                        TipsStatus.PENDING,
                                        TipsStatus.PAID -> {
                                            RidePaymentTexts.formatAmount(vm.priceFormatter, order.payment, it)
                                        }
                                        TipsStatus.OLD_FLOW -> {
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
                    PaymentState.MethodState(
                        type = RidePaymentTexts.paymentKind(order.payment),
                        methodLabel = when {
                            order.payment?.paymentMethod.getType() == "guest_journey" -> {
                                ""
                            }
                            else -> RidePaymentTexts.paymentTitle(order.payment, vm.context)
                        },
                        details = PaymentLabels.joinNonBlank(
                            order.payment?.paymentMethod?.expirationDate,
                            paymentStatus
                        ),
                    )
                }
            }

            val shareButtonVisible = order.isReceiptAvailable

            val comment = order
                .comment
                ?.takeUnless(CharSequence::isBlank)
                ?.let { value ->
                    val title = when {
                        order.isDelivery -> vm.context.getString(R.string.delivery_notes)
                        else -> vm.context.getString(R.string.ride_details_comment_label)
                    }
                    CommentState(title = title, value = value)
                }

            val paymentMethod = order.payment?.paymentMethod
            val method = paymentMethod?.toFullPaymentMethod()

            // The same rule as in the history path: the reference is shown only for invoice or
            // corporate methods, and otherwise an empty string.
            val paymentMethodReference = when {
                paymentMethod != null && method != null &&
                        (method.isInvoice || method.isCorporate) &&
                        order.reference != null -> {
                    order.reference
                }
                else -> ""
            }

            // Waiting time is shown once the driver has arrived or service has started. Elapsed
            // time is shown only while serving. A missing value formats as zero.
            val waitingTime = if (OrderStatusUtils.isArrived(order) || OrderStatusUtils.isServing(order)) {
                OrderDetailsMapper.formatDuration(vm.context, order.waitingTime ?: 0.0)
            } else {
                ""
            }
            val servingTime = if (OrderStatusUtils.isServing(order)) {
                OrderDetailsMapper.formatDuration(vm.context, order.servingTime ?: 0.0)
            } else {
                ""
            }

            // Without pickup details, the meeting point is shown only for transfers. With details,
            // the rule is the same as in the history path.
            val hasMeetingPoint = when {
                order.pickup.canHaveWelcomeBoard() -> {
                    when (meetPoint) {
                        null -> {
                            order.isTransfer
                        }
                        else -> {
                            when (meetPoint.board) {
                                is BoardContent.Text -> true
                                else -> when (meetPoint.meetAt) {
                                    is MeetPoint.Sign -> true
                                    else -> false
                                }
                            }
                        }
                    }
                }
                else -> false
            }

            // Without meeting-point details, the text falls back to the "name board absent"
            // string.
            val meetingPointText = meetPoint?.let {
                DeliveryPriceFormatter.boardText(vm.context, it)
            } ?: vm.context.getString(R.string.prebook_details_name_board_absent)

            val passenger = order.passenger?.let { p ->
                p.name?.let { it ->
                    when {
                        it.isBlank() -> null
                        else -> it
                    }
                }?.let {
                    val title = when {
                        order.isDelivery -> vm.context.getString(R.string.delivery_details_recipient_label)
                        else -> vm.context.getString(R.string.ride_details_passenger_label)
                    }
                    PassengerState(title, it)
                }
            }

            val legalInfoUrlState = order.rideLegalInfoUrl

            val taxInvoiceState = TaxInvoice(order.journeyVatInvoiceUrl)

            val receiptUrls = ReceiptUrls(
                html = order.rideReceiptHtmlUrl,
                pdf = order.rideReceiptPdfUrl
            )

            // The badge is shown only for finished orders that are not guest journeys.
            val shareButtonVisible2 = isFinished && !order.isGuestJourney

            val downloadInvoiceVisible = isFinished

            val ratingVisible = isFinished

            val hasMaskedData = subscriptionUser?.hasEncryptedRideDetails() ?: false

            // Here the date slot gets the computed title, and the raw date-time goes into
            // dropoffHeaderDate.
            screen.bindRideData(
                RideDetailsViewModel(
                    rideId = rideServiceOrder,
                    title = titleRes,
                    hasMeetingPoint = hasMeetingPoint,
                    meetingPointText = meetingPointText,
                    meetingPointPassengerInfo = passenger,
                    legalInfoUrlState = legalInfoUrlState,
                    date = title,
                    dropoffHeaderDate = rideDetailsDateTime,
                    isDelivery = onDelivery,
                    number = number,
                    badgeLabel = badge,
                    isBadgeClickable = isFinished,
                    routeTitle = routeTitle,
                    pickupAddress = pickupAddress,
                    dropoffAddress = dropoffAddress,
                    routePoints = routePoints,
                    fareState = fareState,
                    tag = tag,
                    driverName = driverName,
                    vehicleName = vehicleName,
                    isDriverVisible = true,
                    feedbackState = feedbackState,
                    payment = paymentState,
                    comment = comment,
                    paymentMethodReference = paymentMethodReference,
                    waitingTime = waitingTime,
                    servingTime = servingTime,
                    shareButtonVisible = shareButtonVisible,
                    receiptUrls = receiptUrls,
                    taxInvoices = taxInvoiceState,
                    badgeVisible = shareButtonVisible2,
                    downloadInvoiceVisibility = downloadInvoiceVisible,
                    ratingVisible = ratingVisible,
                    rideContext = null,
                    hasMaskedData = hasMaskedData
                ),
            )
        }
        else -> {
            // Neither a history item nor an order is available.
            screen.dispatch(RideDetailsAction.OpenRideContext(screen.args))
        }
    }
}
