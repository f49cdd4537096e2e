// The rest of RideDetailsStateMapper: its order path (the details of a ride in progress, from OrderDetails.snapshot,
// with the screen's orderMapper, a DeliveryPriceFormatter over the screen's site formatter). When its names come in,
// this branch goes back into the when of RideDetailsStateMapper, before its else.
// PriceDisplay itself is in the build (unnamed/PriceDisplay.kt, read by the booking's service rows); what is in no file
// is its producer, the fare formatter's priceDisplay(info, isDropoff, isProvided) (pending FareFormatter has no such
// method, and no file maps an order's price info to a PriceDisplay). Also in no file: Order.priceInfo,
// Order.pickupDetails, the address mapper's addressLabel and floorApartmentLabel, DeliveryPriceFormatter.boardText,
// FINAL_STATUSES, getDriverLabel, Service.deliveryIntervalDelay, RidePaymentTexts.paymentTitle. Names to join: Order's
// snake_case fields (pickup_details, price_info, expected_duration, ride_legal_info_url, ride_receipt_*_url), the
// history path's joinNonBlank, getPaymentLabelRes, WelcomeBoardText/WelcomeBoardTrip for BoardContent/MeetPoint.
// DeliveryPriceFormatter has no dateFormatter or clientService (its context and priceFormatter are private) and asks
// for PriceFormatter(0), FareFormatter(context, priceFormatter) and SiteInfo.Site; FareFormatter waits on
// Fare.Range2/Text2, joinWith, resolveLocale, FeatureRegistry. Tried against the build: ~140 errors.
// Reach: the active ride sheet's details item and the edit sheet send PaymentAction3.ShowRideDetails, but only pending
// AppReducer (the tracked ride's reducer, ~270 lines on names in no file) turns it into MapScreenState.RideDetails,
// and no built host shows RideDetailsScreen for a tracked ride (pending LambdaAdapter's case 0 builds it from
// ActiveRideSheet's host, and nothing creates that case).
package unnamed

fun RideDetailsStateMapper(screen: RideDetailsScreen, input: OrderDetails) {
    val detailRecord = input.feedbackRecord
    val subscriptionUser = input.user
    when {
        // Order path.
        input.snapshot != null -> {
            val order = input.snapshot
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
                            DeliveryPriceFormatter.PriceData(p.price, null, isRange = false)
                        }
                        is PriceDisplay.PriceWithDiscount -> {
                            DeliveryPriceFormatter.PriceData(p.title, p.price, isRange = p.isRange)
                        }
                    }

                    val info = FareViewModel(
                        serviceName = order.service!!.title,
                        priceMain = price?.priceMain,
                        priceSecondary = price?.priceSecondary,
                        isRange = price?.isRange ?: false,
                        footerUrl = order.service?.let { service ->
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
                            PaymentState2.Processing(
                                paymentMethod = RidePaymentTexts.paymentTitle(order.payment, vm.context),
                                paymentDetails = PaymentLabels.joinNonBlank(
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
                                paymentDetails = PaymentLabels.joinNonBlank(
                                    RidePaymentTexts.getCardExpiration(order.payment) ?: "",
                                    paymentStatus
                                ),
                                total = when {
                                    order.isGuestJourney -> null
                                    else -> order.payment?.totalPrice?.let(vm.priceFormatter::formatPrice)
                                        ?: "\u2014"
                                },
                                gratuity = order.payment?.tipsDetails?.let {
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
                    PaymentState2.Method(
                        paymentStatusType = RidePaymentTexts.paymentKind(order.payment),
                        paymentMethod = when {
                            order.payment?.paymentMethod.getType() == "guest_journey" -> {
                                ""
                            }
                            else -> RidePaymentTexts.paymentTitle(order.payment, vm.context)
                        },
                        paymentMethodDetails = PaymentLabels.joinNonBlank(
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
                    CommentViewModel(label = title, text = value)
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
                DeliveryPriceFormatter.formatDuration(vm.context, order.waitingTime ?: 0.0)
            } else {
                ""
            }
            val servingTime = if (OrderStatusUtils.isServing(order)) {
                DeliveryPriceFormatter.formatDuration(vm.context, order.servingTime ?: 0.0)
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
                    PassengerViewModel(title, it)
                }
            }

            val legalInfoUrlState = order.rideLegalInfoUrl

            val taxInvoiceState = TaxInvoice(order.journeyVatInvoiceUrl)

            val receiptUrls = ReceiptUrls(
                htmlUrl = order.rideReceiptHtmlUrl,
                pdfUrl = order.rideReceiptPdfUrl
            )

            // The badge is shown only for finished orders that are not guest journeys.
            val shareButtonVisible2 = isFinished && !order.isGuestJourney

            val downloadInvoiceVisible = isFinished

            val ratingVisible = isFinished

            val hasMaskedData = subscriptionUser?.hasEncryptedRideDetails() ?: false

            // Here the date slot gets the computed title, and the raw date-time goes into
            // dropoffHeaderDate.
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
                    receiptAvailable = shareButtonVisible,
                    receipt = receiptUrls,
                    taxInvoice = taxInvoiceState,
                    showRebookButton = shareButtonVisible2,
                    showDeleteButton = downloadInvoiceVisible,
                    showSupportButton = ratingVisible,
                    order = null,
                    isEncryptedRideDetailsEnabled = hasMaskedData
                ),
            )
        }
    }
}

// The texts of an order's details, for the order path above (moved here from RideDetailsScreen.2.kt, whose other
// lines are in RideDetailsScreen): it goes back into RideDetailsScreen, beside historyMapper, with that path.
internal class RideDetailsScreen {
        /** The texts of an order's details (RideDetailsStateMapper's order path). */
        internal val orderMapper = DeliveryPriceFormatter(context, siteFormatter)
}
