/*
 * Turns ride-confirmation actions and app events into analytics events, reading AppState only to
 * fill in event properties. handle reacts to two events on its own, while trackAction matches on
 * the action type and either builds an ActionEvent or hands off to a dedicated tracker object.
 * Most branches take the selected offer, the ride stage or the editor form from the state through
 * RideSelectors. ETAs are turned from whole seconds into a Duration, and each ActionEvent is
 * launched on Analytics.scope rather than sent inline. The helper functions at the bottom are
 * shared by several branches; none of them keeps state between calls.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError
import java.time.temporal.ChronoUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch

/**
 * Holds no fields, so every result depends only on the action and the AppState passed to that
 * call.
 */
object RideConfirmationAnalytics2 : SideEffectHandler {

    /**
     * Only ConfirmationAction.Close and ForADayTimeAction.Cancel produce anything here; every
     * other event falls through to the empty else.
     */
    override fun handle(action: Event, state: AppState) {
        when (action) {
            is ConfirmationAction.Close -> {
                // The book-for-other reminder takes precedence: when it is the open sheet, closing
                // counts as a passenger exit and the For a Day sheet is never checked.
                if (state.bottomSheetState is Action4.BookForOtherReminder) {
                    AnotherPassengerAnalytics.trackExit(PassengerExit.Closed)
                } else if (RideSheets.forADaySheet(state) != null) {
                    // The sheet is looked up a second time to read its time: a confirmed time
                    // reports a For a Day close, an unconfirmed one a pickup time close.
                    when (RideSheets.forADaySheet(state)?.time?.isConfirmed) {
                        true -> ForADayAnalytics.track(ForADayEvent.TimeClosed)
                        false -> RideConfirmationAnalytics.trackPickupTimeClose()
                        // A For a Day sheet with no time sends nothing.
                        null -> {
                        }
                    }
                }
            }

            is ForADayTimeAction.Cancel -> {
                // Null properties and a destination list holding only Snowplow; most of the other
                // ActionEvents below are built the same way.
                val event = ActionEvent(
                    "Ride - Confirmation - For a Day - Time - Cancel",
                    null,
                    listOf(AnalyticsDestination.SNOWPLOW)
                )
                // The dispatch is launched on the analytics scope, so handle returns without
                // waiting for the event to be sent.
                Analytics.scope.launch { Analytics.dispatch(event) }
            }

            else -> {
            }
        }
    }

    /**
     * Every branch matches on the concrete action type, and any type not listed goes to the final
     * empty else. A return inside a branch ends the whole function, which is harmless because
     * nothing follows the when.
     */
    fun trackAction(state: AppState, action: HasAnalyticsData) {
        when (action) {
            is ServiceNavigation.AnalyticsOpen -> when (action.state) {
                // Service details report the selected service's title with ServiceList as the
                // source; no event is sent when the offer id is not in the catalog.
                ServicePickerEvent.ServiceDetails -> {
                    // With no catalog for this ride context, trackAction returns at once and sends
                    // nothing.
                    val services = RideSelectors.serviceCatalog(state, action.context)
                        ?: return
                    ServiceCatalogs.findOffer(services, action.serviceId)?.let { service ->
                        RideTrackers.trackServiceSelected(
                            service.service.title,
                            ServiceDetailsSource.ServiceList
                        )
                    }
                }

                else -> {
                    // Reports the ETA and availability of the chosen service
                    val trackAvailability = { eta: Duration?, isAvailable: Boolean ->
                        RideTrackers.trackServiceAvailability(state, action, eta, isAvailable)
                    }
                    // For any other picker state, the offer's availability is reported; a missing
                    // catalog or offer drops the event.
                    RideSelectors.serviceCatalog(state, action.context)
                        ?.let { ServiceCatalogs.findOffer(it, action.serviceId) }
                        ?.let {
                            // hasEta decides between null and a real Duration, so a missing ETA
                            // reaches the tracker as null rather than as zero seconds.
                            val eta = if (it.service_availability.hasEta()) {
                                // Whole seconds become a Duration, for example 300 becomes 5
                                // minutes.
                                it.service_availability.etaInSeconds.toLong().toDuration(DurationUnit.SECONDS)
                            } else null
                            trackAvailability(eta, it.isAvailable())
                        }
                }
            }

            is ServiceUpgradeAction.ShowDetails -> {
                // The upgrade change comes from the ride editor first and from the order editor
                // second; if neither is a ServiceUpgrade editor, nothing is tracked.
                val change = (RideSelectors.editor(state, action.context) as? RideEditor.ServiceUpgrade)?.change
                    ?: (RideSelectors.orderEditor(state, action.context) as? OrderEditor.ServiceUpgrade)?.change
                    ?: return
                // The details are shown for the service that the current offer points to
                val upgradedServiceId = RideSelectors.serviceCatalog(state, action.context)
                    ?.let { ServiceCatalogs.findOffer(it, change.serviceId) }
                    ?.service?.id
                    ?: return
                // A second lookup uses the id of the service found for the change, so the event
                // goes out only when both lookups find an offer.
                RideSelectors.serviceCatalog(state, action.context)
                    ?.let { ServiceCatalogs.findOffer(it, upgradedServiceId) }
                    ?.let { service ->
                        RideTrackers.trackServiceSelected(
                            service.service.title,
                            ServiceDetailsSource.Upgrade
                        )
                    }
            }

            is ProceedToConfirmationAction -> {
                // Pickup Success needs both a pickup source from the selecting stage and a
                // selected offer; if either is missing, nothing is sent.
                val ride = RideSelectors.selectingStage(state, action.context)
                val pickupSource = ride?.pickupState?.let { AnalyticsConverters.pickupType(it) }
                val service = RideSelectors.selectedOffer(state, action.context)
                if (pickupSource != null && service != null) {
                    // Same seconds-to-Duration conversion as above; an offer without an ETA gives
                    // null.
                    val eta = if (service.service_availability.hasEta()) {
                        service.service_availability.etaInSeconds.toLong().toDuration(DurationUnit.SECONDS)
                    } else null
                    val title = service.service.title
                    // formatEta gets true as its availability flag here, and a null result is sent
                    // as an empty string rather than dropped.
                    val props = mapParams(
                        filterParams(
                            sequenceOf(
                                "eta" to (AnalyticsFormatters.formatEta(eta, true) ?: ""),
                                "pickup_source" to pickupSource,
                                "service_name" to title
                            )
                        )
                    ).toMap()
                    val event = ActionEvent("Ride - Pickup - Success", props, listOf(AnalyticsDestination.SNOWPLOW))
                    Analytics.scope.launch { Analytics.dispatch(event) }
                }
            }

            is ServiceNavigation.SelectService -> {
                // Fires only while the ride is in the map (service selecting) stage and the chosen service
                // differs from the one already selected. See notifyServiceAvailability.
                notifyServiceAvailability(
                    selectedServiceId = action.serviceId,
                    rideId = action.context,
                    state = state
                ) { serviceId, serviceName, isAvailable, eta ->
                    RideTrackers.rideGet(
                        ServiceAddRequest(
                            serviceId,
                            serviceName,
                            isAvailable,
                            null,
                            eta
                        )
                    )
                }
            }

            is ServiceOfferAction.Select -> notifyServiceAvailability(
                selectedServiceId = action.serviceId,
                rideId = action.context,
                state = state
            ) { serviceId, serviceName, isAvailable, eta ->
                RideTrackers.serviceUpgraded(
                    ServiceAddRequest(
                        serviceId,
                        serviceName,
                        isAvailable,
                        null,
                        eta
                    )
                )
            }
            is UiAction.EditPickupTimeWithActions -> {
                // The flags on the analytics data decide which time selector events
                // trackTimeSelectorOpen emits.
                action.analyticsData.trackTimeSelectorOpen()
            }

            is BookingEvent.OpenPickupTimePicker -> when (val time = action.analyticsData) {
                is ChauffeurEditState.Set -> time.trackTimeSelectorOpen()
                is ChauffeurEditState.Edit -> trackAdjustPickupTime(state, action.context)
            }

            is UiAction.PickupTimePicker -> {
                // Any picker context that is not Data ends trackAction without an event.
                val timeClicked = action.pickerContext as? PickupPickerContext.Data ?: return
                // Set opens the selector events; Edit sends Adjust Pickup Time using the ride
                // context carried by the picker data.
                when (val time = timeClicked.analyticsData) {
                    is ChauffeurEditState.Set -> time.trackTimeSelectorOpen()
                    is ChauffeurEditState.Edit -> trackAdjustPickupTime(state, timeClicked.rideContext)
                }
            }

            is BookingEvent.SelectPickupTimeAfter -> {
                // Same Set handling as the edit-pickup-time action above.
                action.analyticsData.trackTimeSelectorOpen()
            }

            is WelcomeBoardEditAction.Save -> {
                // The welcome board form comes from the ride editor, or from the order editor when
                // the ride editor is not a WelcomeBoard editor.
                val welcomeBoard = (RideSelectors.editor(state, action.context) as? RideEditor.WelcomeBoard)?.form
                    ?: (RideSelectors.orderEditor(state, action.context) as? OrderEditor.WelcomeBoard)?.form
                // With no form or no pickup time edit, the save produces no events at all.
                welcomeBoard?.pickupTimeEdit?.let { pickupTimeEdit ->
                    if (pickupTimeEdit.isConfirmed) {
                        // Pickup state is taken from the selecting stage first, then the
                        // confirming stage; with neither, the confirmed path sends nothing.
                        val pickup = RideSelectors.selectingStage(state, action.context)?.pickupState
                            ?: RideSelectors.confirmingStage(state, action.context)?.pickupState
                        if (pickup != null) {
                            val pickupType = AnalyticsConverters.pickupType(pickup)
                            // The save success is reported before the Saved ActionEvent is built.
                            RideEventTracker.trackSave(
                                RideEventTracker.Save(RideEventTracker.TrackStatus.Success, pickupType)
                            )
                            // Access state maps to the board: Disabled hides it, while Passenger,
                            // User and Custom show it with the sources Name, Company and Custom.
                            val board = when (action.welcomeBoardState) {
                                AccessState.Disabled -> WelcomeBoardHidden
                                AccessState.Passenger -> WelcomeBoardShown(WelcomeBoardSource.Name)
                                AccessState.User -> WelcomeBoardShown(WelcomeBoardSource.Company)
                                is AccessState.Custom -> WelcomeBoardShown(WelcomeBoardSource.Custom)
                            }
                            val boardShown = board is WelcomeBoardShown
                            // The source is null when the board is hidden.
                            val boardSource = (board as? WelcomeBoardShown)?.source
                            val hasPassenger = action.passenger != null
                            // Only a FlightInput.Number carries a value; any other flight input
                            // counts as having no flight number.
                            val flightNumber = (action.flight as? FlightInput.Number)?.value
                            // Null or blank counts as missing, so a value of only spaces reports
                            // flight_number as false.
                            val noFlightNumber = flightNumber.isNullOrBlank()
                            val props = mapParams(
                                filterParams(
                                    sequenceOf(
                                        "pickup_type" to pickupType,
                                        "welcome_board" to boardShown,
                                        "welcome_board_source" to boardSource,
                                        "passenger" to hasPassenger,
                                        "flight_number" to !noFlightNumber
                                    )
                                )
                            ).toMap()
                            val event = ActionEvent(
                                "Ride - Confirmation - WelcomeBoard - Saved",
                                props,
                                listOf(AnalyticsDestination.SNOWPLOW)
                            )
                            Analytics.scope.launch { Analytics.dispatch(event) }
                        }
                    } else {
                        // Both times are cut to whole minutes before comparing, so 10:30:15 and
                        // 10:30:50 count as unchanged. Two nulls are equal, while one null and one
                        // time count as a change.
                        val pickupTime = pickupTimeEdit.initialTime?.dateTime?.truncatedTo(ChronoUnit.MINUTES)
                        val userSelectedTime = action.pickupTime?.dateTime
                            ?.truncatedTo(ChronoUnit.MINUTES)
                        RideConfirmationAnalytics.trackPickupTimeDone(pickupTime != userSelectedTime)
                    }
                }
            }

            is ForADayTimeAction.Done -> RideSheets.forADaySheet(state)?.time
                ?.let { forADayTime ->
                    if (forADayTime.isConfirmed) {
                        // A confirmed For a Day time sends Success with no properties.
                        val event = ActionEvent(
                            "Ride - Confirmation - For a Day - Time - Success",
                            null,
                            listOf(AnalyticsDestination.SNOWPLOW)
                        )
                        Analytics.scope.launch { Analytics.dispatch(event) }
                    } else {
                        // The unconfirmed path uses the same minute-truncated comparison as the
                        // welcome board save above.
                        val pickupTime = forADayTime.initialTime?.dateTime?.truncatedTo(ChronoUnit.MINUTES)
                        val userSelectedTime = action.pickupTime?.dateTime
                            ?.truncatedTo(ChronoUnit.MINUTES)
                        RideConfirmationAnalytics.trackPickupTimeDone(pickupTime != userSelectedTime)
                    }
                }

            is BookingEvent.ClearComment -> {
                // Clearing the comment sends a cancel event with no properties.
                val event = ActionEvent(
                    "Ride - Confirmation - Comment - Cancel",
                    null,
                    listOf(AnalyticsDestination.SNOWPLOW)
                )
                Analytics.scope.launch { Analytics.dispatch(event) }
            }

            is UiAction.EditComment -> RideConfirmationAnalytics.boardKind.trackCommentClick()
            is BookingEvent.ClearPickupTime -> {
                // Clearing the pickup time is reported under the Prebook Cancel name.
                val event = ActionEvent(
                    "Ride - Confirmation - Prebook - Cancel",
                    null,
                    listOf(AnalyticsDestination.SNOWPLOW)
                )
                Analytics.scope.launch { Analytics.dispatch(event) }
            }

            is WelcomeBoardEditAction.SwitchToggled -> RideEventTracker.trackSwitchChanged(action.value)
            is WelcomeBoardSheetAction.SwitchToggled -> RideEventTracker.trackSwitchChanged(action.value)

            is UiAction.ChangeWelcomeBoard,
            is UiAction.ChangeAirportPickupWelcomeBoard -> {
                // Both the regular and the airport-pickup board change actions send the same event
                // name.
                val event = ActionEvent(
                    "Ride - Confirmation - WelcomeBoard - Change",
                    null,
                    listOf(AnalyticsDestination.SNOWPLOW)
                )
                Analytics.scope.launch { Analytics.dispatch(event) }
            }

            is UiAction.EditWelcomeBoardText,
            is UiAction.EditAirportPickupWelcomeBoardText -> {
                // As with Change, both text-edit actions share one event.
                val event = ActionEvent(
                    "Ride - Confirmation - WelcomeBoard - Change Text",
                    null,
                    listOf(AnalyticsDestination.SNOWPLOW)
                )
                Analytics.scope.launch { Analytics.dispatch(event) }
            }

            is WelcomeBoardInputAction.TextChanged -> {
                // The same editor-then-order-editor fallback as the save branch; with no form,
                // nothing is tracked.
                val form = (RideSelectors.editor(state, action.context) as? RideEditor.WelcomeBoard)?.form
                    ?: (RideSelectors.orderEditor(state, action.context) as? OrderEditor.WelcomeBoard)?.form
                form?.let {
                    // Only a text that changes the board state counts as a change
                    if (WelcomeBoardStates.withText(it.boardState, action.text, it.settings) != it.boardState) {
                        RideEventTracker.trackTextChanged()
                    }
                }
            }

            is WelcomeBoardSheetAction.TextSubmitted -> if (action.changed) {
                // The sheet action carries its own changed flag, so no state comparison is done
                // here.
                RideEventTracker.trackTextChanged()
            }

            is WelcomeBoardInputAction.TextCleared,
            is WelcomeBoardSheetAction.TextCleared -> RideEventTracker.boardHolder.trackCleared()

            is PickupValidationAction.Failed -> {
                // Validation failures are only reported when a pickup state exists in the
                // selecting or confirming stage.
                val pickup = RideSelectors.selectingStage(state, action.context)?.pickupState
                    ?: RideSelectors.confirmingStage(state, action.context)?.pickupState
                if (pickup != null) {
                    val pickupSource = AnalyticsConverters.pickupType(pickup)
                    // A missing flight number and an invalid one are reported with the same
                    // reason.
                    when (val validationError = action.error) {
                        PickupValidationError.MissingFlightNumber,
                        PickupValidationError.InvalidFlightNumber -> RideEventTracker.trackSave(
                            RideEventTracker.Save(
                                RideEventTracker.TrackStatus.Failed(listOf("no_flight_number")),
                                pickupSource
                            )
                        )

                        is PickupValidationError.WrongPickupTime -> RideEventTracker.trackSave(
                            RideEventTracker.Save(
                                RideEventTracker.TrackStatus.Failed(listOf("wrong_pickup_time")),
                                pickupSource
                            )
                        )

                        is PickupValidationError.TrainDetails -> {
                            // Reasons are collected in a fixed order; for example, a missing train
                            // number and arrival time give no_train_number then
                            // no_train_arrival_time.
                            val trainErrors = ArrayList<String>()
                            if (validationError.noTrainNumber) {
                                trainErrors.add("no_train_number")
                            }
                            if (validationError.noCarriageNumber) {
                                trainErrors.add("no_carriage_number")
                            }
                            if (validationError.noTrainOrigin) {
                                trainErrors.add("no_train_origin")
                            }
                            if (validationError.noArrivalTime) {
                                trainErrors.add("no_train_arrival_time")
                            }

                            // A TrainDetails error with none of the four flags set sends no save
                            // event.
                            if (trainErrors.isNotEmpty())
                                RideEventTracker.trackSave(
                                    RideEventTracker.Save(
                                        RideEventTracker.TrackStatus.Failed(trainErrors),
                                        pickupSource
                                    )
                                )
                        }
                    }
                }
            }

            is WelcomeBoardDialogAction -> when (action.welcomeBoardEvent()) {
                // Each of the four dialog events has its own event name; any other dialog event
                // sends nothing.
                WelcomeBoardDialogEvent.AdjustPickupTime -> {
                    val event = ActionEvent(
                        "Ride - Confirmation - WelcomeBoard - Adjust Pickup Time",
                        null,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    Analytics.scope.launch { Analytics.dispatch(event) }
                }

                // Same event as above, with a Cancel suffix.
                WelcomeBoardDialogEvent.AdjustPickupTimeCancel -> {
                    val event = ActionEvent(
                        "Ride - Confirmation - WelcomeBoard - Adjust Pickup Time - Cancel",
                        null,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    Analytics.scope.launch { Analytics.dispatch(event) }
                }

                // Skipping the flight number is reported without properties.
                WelcomeBoardDialogEvent.SkipFlightNumber -> {
                    val event = ActionEvent(
                        "Ride - Confirmation - WelcomeBoard - Skip Flight Number",
                        null,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    Analytics.scope.launch { Analytics.dispatch(event) }
                }

                // Same event as the skip, with a Cancel suffix.
                WelcomeBoardDialogEvent.SkipFlightNumberCancel -> {
                    val event = ActionEvent(
                        "Ride - Confirmation - WelcomeBoard - Skip Flight Number - Cancel",
                        null,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    Analytics.scope.launch { Analytics.dispatch(event) }
                }

                else -> {
                }
            }

            is OrderFlowEvent.OrderConfirmDone -> {
                // Most fields come from the action's analytics data, but the ETA is read from the
                // currently selected offer in the state.
                val data = action.analyticsData
                // The created ride's id is reported. Without a payment method, the type is sent as
                // "unknown" and the payment name as an empty string.
                RideConfirmationAnalytics.trackConfirmation(
                    RideConfirmationAnalytics.Request(
                        action.order.id,
                        getServiceNameAndEta(state)?.eta,
                        RideConfirmationAnalytics.Result.Success,
                        data.paymentMethod?.type ?: "unknown",
                        data.paymentMethod?.name ?: "",
                        data.pickupType,
                        data.dropoffType,
                        data.serviceName,
                        data.hasPassenger,
                        data.hasWelcomeBoard,
                        data.isPrebook
                    )
                )
                // A separate confirmed event goes through Analytics.send directly, not through the
                // launched dispatch used elsewhere.
                Analytics.send(RideConfirmedEvent)
            }

            is OrderFlowEvent.OrderConfirmError -> trackPickupFailed(action.analyticsData, action.error, state)
            is OrderFlowEvent.OrderRetryWith3DS -> trackPickupFailed(action.analyticsData, action.error, state)

            // The pickup screen appearing sends Open with no properties.
            RideEvent.RidePickupAppear -> {
                val event = ActionEvent("Ride - Pickup - Open", null, listOf(AnalyticsDestination.SNOWPLOW))
                Analytics.scope.launch { Analytics.dispatch(event) }
            }

            RideEvent.RideConfirmationCancel -> {
                // With no current ride or selected offer, availability is null, so formatEta gets
                // a null ETA and false.
                val availability = getServiceNameAndEta(state)?.eta
                // A null formatted ETA becomes an empty string.
                val eta = AnalyticsFormatters.formatEta(availability?.eta, availability?.isAvailable == true) ?: ""
                val props = mapParams(filterParams(sequenceOf("eta" to eta))).toMap()
                val event = ActionEvent("Ride - Confirmation - Cancel", props, listOf(AnalyticsDestination.SNOWPLOW))
                Analytics.scope.launch { Analytics.dispatch(event) }
            }

            RideEvent.RideConfirmationAppear -> {
                val serviceNameAndEta = getServiceNameAndEta(state)
                val serviceName = serviceNameAndEta?.serviceName
                val availability = serviceNameAndEta?.eta
                // Unlike the cancel branch, a null formatted ETA is passed to filterParams as
                // null, as is a null service name.
                val eta = AnalyticsFormatters.formatEta(availability?.eta, availability?.isAvailable == true)
                val props = mapParams(
                    filterParams(sequenceOf("eta" to eta, "service_name" to serviceName))
                ).toMap()
                val event = ActionEvent("Ride - Confirmation - Open", props, listOf(AnalyticsDestination.SNOWPLOW))
                Analytics.scope.launch { Analytics.dispatch(event) }
            }

            is RideEvent.ActiveRideAppear -> action.orderStatus
                ?.let { RideAnalyticsMappers.rideStatus(it) }
                ?.let { status ->
                    val type = if (action.isGuest == true) AppearType.Push else AppearType.Regular
                    // Nothing is sent when the status is null or its mapping yields null. The
                    // appear type is Push only when the flag is true; null counts as Regular.
                    val props = mapParams(
                        filterParams(sequenceOf("id" to action.orderId, "status" to status, "type" to type))
                    ).toMap()
                    // The status comes from RideAnalyticsMappers; the id is the action's order id.
                    val event = ActionEvent("Ride - Appear", props, listOf(AnalyticsDestination.SNOWPLOW))
                    Analytics.scope.launch { Analytics.dispatch(event) }
                }

            is HomeEvent.OpenChat -> {
                // The ride is looked up among active orders by id; no active orders, no match or
                // an unmapped status sends nothing.
                val ride = state.activeOrders()?.let { RideLookup.findRide(it, action.orderId) }
                val status = ride?.status?.let { RideAnalyticsMappers.rideStatus(it) }
                if (ride != null && status != null) {
                    // A ride with a pickupAt instant counts as prebooked.
                    val prebook = ride.pickupAtInstant != null
                    val props = mapParams(
                        filterParams(sequenceOf("id" to action.orderId, "prebook" to prebook, "status" to status))
                    ).toMap()
                    val event = ActionEvent("Ride - Text Driver", props, listOf(AnalyticsDestination.SNOWPLOW))
                    Analytics.scope.launch { Analytics.dispatch(event) }
                }
            }

            is BookingEvent.OpenChauffeurForADay -> RideSelectors.confirmingStage(state, action.context)?.let {
                // An existing long journey option makes this an edit; otherwise it is a first
                // open. No confirming stage means no event.
                val name = if (it.longJourneyOption != null) {
                    "Ride - Confirmation - For a Day - Edit - Open"
                } else {
                    "Ride - Confirmation - For a Day - Open"
                }
                val event = ActionEvent(name, null, listOf(AnalyticsDestination.SNOWPLOW))
                Analytics.scope.launch { Analytics.dispatch(event) }
            }

            is BookingEvent.ClearJourneyOption -> {
                // Clearing the journey option is reported as a For a Day cancel.
                val event = ActionEvent(
                    "Ride - Confirmation - For a Day - Cancel",
                    null,
                    listOf(AnalyticsDestination.SNOWPLOW)
                )
                Analytics.scope.launch { Analytics.dispatch(event) }
            }

            is SelectAction.SelectOption -> {
                // The selected option is reported by its lowerCaseName under the name key.
                val props = mapParams(
                    filterParams(sequenceOf("name" to action.option.lowerCaseName()))
                ).toMap()
                val event = ActionEvent(
                    "Ride - Confirmation - For a Day - Tariff - Switch",
                    props,
                    listOf(AnalyticsDestination.SNOWPLOW)
                )
                Analytics.scope.launch { Analytics.dispatch(event) }
            }

            is BookingEvent.OpenSelectPassenger -> {
                // The Suggest event is sent only while the book-for-other reminder is the open
                // sheet.
                if (state.bottomSheetState is Action4.BookForOtherReminder) {
                    val event = ActionEvent(
                        "Ride - Confirmation - Another Passenger - Suggest - Someone Else",
                        null,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    Analytics.scope.launch { Analytics.dispatch(event) }
                }
                // The someone-else click is tracked on every OpenSelectPassenger, whether or not
                // the reminder event fired.
                RideConfirmationAnalytics.boardKind.trackSomeoneElseClick()
            }

            is WelcomeBoardSheetAction.Closed,
            is WelcomeBoardInputAction.Closed -> RideEventTracker.boardHolder.trackClosed()

            is UiAction.EditPassengerInfo -> {
                // When passengerInfo yields null, nothing is sent; otherwise the source is the
                // board and the type is the selection mode.
                val input = action.analyticsContext
                AnalyticsFormatters.passengerInfo(input)?.let { info ->
                    val props = mapParams(
                        filterParams(sequenceOf("source" to info.board, "type" to info.selectionMode))
                    ).toMap()
                    val event = ActionEvent(
                        "Ride - Confirmation - Another Passenger - Edit - Open",
                        props,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    Analytics.scope.launch { Analytics.dispatch(event) }
                }
            }

            is AnotherPassengerAction.Saved -> action.trackAnotherPassenger(state)
            is ConfirmationAction.PassengerBack -> AnotherPassengerAnalytics.trackBack(action.source)
            is AnotherPassengerBackAction.Confirm -> AnotherPassengerAnalytics.trackExit(
                PassengerExit.BackConfirmed
            )

            else -> {
            }
        }
    }

    /**
     * Shared by confirm errors and 3DS retries. The id is null, the result carries the error codes
     * from AnalyticsConverters, and payment falls back to unknown and an empty name as in the
     * success path.
     */
    fun trackPickupFailed(
        keyPickupData: OrderConfirmationAnalyticsData,
        error: WheelyApiError,
        state: AppState,
    ) {
        RideConfirmationAnalytics.trackConfirmation(
            RideConfirmationAnalytics.Request(
                null,
                getServiceNameAndEta(state)?.eta,
                RideConfirmationAnalytics.Result.Failed(AnalyticsConverters.errorCodes(error)),
                keyPickupData.paymentMethod?.type ?: "unknown",
                keyPickupData.paymentMethod?.name ?: "",
                keyPickupData.pickupType,
                keyPickupData.dropoffType,
                keyPickupData.serviceName,
                keyPickupData.hasPassenger,
                keyPickupData.hasWelcomeBoard,
                keyPickupData.isPrebook
            )
        )
    }

    /** Tracks opening of the time selector and the choice of a pickup time shortcut */
    fun ChauffeurEditState.Set.trackTimeSelectorOpen() {
        // The two flags are checked separately, so one call can send the open events and the
        // select event.
        if (logOpenTimeSelector) {
            val openEvent = ActionEvent(
                "Ride - Confirmation - Prebook - Open",
                null,
                listOf(AnalyticsDestination.SNOWPLOW)
            )
            Analytics.scope.launch { Analytics.dispatch(openEvent) }
            // Without a pickup type, only Prebook Open is sent.
            if (pickupType != null) {
                // Null or empty shortcuts give false; an empty list still sends an empty shortcuts
                // list, while null sends null.
                val shortcutsAvailable = !shortcuts.isNullOrEmpty()
                val props = mapParams(
                    filterParams(
                        sequenceOf(
                            "pickup_type" to pickupType,
                            "shortcuts_available" to shortcutsAvailable,
                            "shortcuts" to shortcuts?.map { it.name }
                        )
                    )
                ).toMap()
                val event = ActionEvent(
                    "Ride - Confirmation - Open Time Selector",
                    props,
                    listOf(AnalyticsDestination.SNOWPLOW)
                )
                Analytics.scope.launch { Analytics.dispatch(event) }
            }
        }

        // The select event needs both its flag and a pickup type, and reports the selected
        // shortcut's name.
        if (logSelectPickupTime && pickupType != null) {
            val shortcutsAvailable = !shortcuts.isNullOrEmpty()
            val props = mapParams(
                filterParams(
                    sequenceOf(
                        "pickup_type" to pickupType,
                        "shortcuts_available" to shortcutsAvailable,
                        "shortcut" to selectedShortcut.name
                    )
                )
            ).toMap()
            val event = ActionEvent(
                "Ride - Confirmation - Select Pickup Time",
                props,
                listOf(AnalyticsDestination.SNOWPLOW)
            )
            Analytics.scope.launch { Analytics.dispatch(event) }
        }
    }

    /**
     * Calls onOk with the service id, title, availability and ETA, in that order. It does so only
     * in the map (service selecting) stage, only when the id differs from the catalog's current selection, and
     * only when an offer with that id exists.
     */
    fun notifyServiceAvailability(
        selectedServiceId: String,
        rideId: RideContext,
        state: AppState,
        onOk: (String, String, Boolean, Duration?) -> Unit
    ) {
        // The stage is read for the ride context passed in, not for the current ride.
        if (RideSelectors.stage(state, rideId) !is OrderState.MapState)
            return
        val services = RideSelectors.serviceCatalog(state, rideId) ?: return
        if (selectedServiceId == services.selectedServiceId) return
        // A missing offer means onOk is never called.
        ServiceCatalogs.findOffer(services, selectedServiceId)?.let { selectedService ->
            val eta = if (selectedService.service_availability.hasEta()) {
                // For example, 90 seconds becomes a Duration of 1 minute 30 seconds; without an
                // ETA, null is passed.
                selectedService.service_availability.etaInSeconds.toLong().toDuration(DurationUnit.SECONDS)
            } else null
            val isAvailable = selectedService.isAvailable()
            onOk(
                selectedServiceId,
                selectedService.service.title,
                isAvailable,
                eta
            )
        }
    }

    /**
     * Pairs the selected offer's title with its availability; getServiceNameAndEta is the only
     * builder of it.
     */
    data class ServiceNameAndEta(
        val serviceName: String?,
        val eta: ServiceAvailability
    )

    /** A service's ETA (when it has one) and whether it can be booked, as the analytics report them. */
    data class ServiceAvailability(val eta: Duration?, val isAvailable: Boolean)

    /**
     * Resolves the current ride context, then its selected offer, and returns null when either is
     * missing. The confirmation open, cancel and result events read the ETA from here.
     */
    fun getServiceNameAndEta(state: AppState): ServiceNameAndEta? {
        return RideContexts.current(state)?.let { ride ->
            RideSelectors.selectedOffer(state, ride)?.let { selectedService ->
                val serviceName = selectedService.service.title
                // An offer without an ETA gives a null Duration, while isAvailable is still read
                // from the offer.
                val eta = if (selectedService.service_availability.hasEta()) {
                    selectedService.service_availability.etaInSeconds.toLong().toDuration(DurationUnit.SECONDS)
                } else null
                ServiceNameAndEta(
                    serviceName = serviceName,
                    eta = ServiceAvailability(
                        eta,
                        selectedService.isAvailable()
                    )
                )
            }
        }
    }

    /**
     * Sends nothing outside the confirming stage; welcome_board is true for every access state
     * except Disabled.
     */
    fun trackAdjustPickupTime(state: AppState, rideId: RideContext) {
        val rideInfo = RideSelectors.confirmingStage(state, rideId) ?: return
        val welcomeBoard = rideInfo.welcomeBoardState !is AccessState.Disabled
        val props = mapParams(filterParams(sequenceOf("welcome_board" to welcomeBoard))).toMap()
        val event = ActionEvent(
            "Ride - Confirmation - Adjust Pickup Time",
            props,
            listOf(AnalyticsDestination.SNOWPLOW)
        )
        Analytics.scope.launch { Analytics.dispatch(event) }
    }

    fun AnotherPassengerAction.Saved.trackAnotherPassenger(state: AppState) {
        // Falls back to the passenger entered on the another passenger sheet
        val anotherPassengerData = passenger
            ?: RideSheets.anotherPassengerSheet(state)?.passenger
            ?: return
        // The type comes from the passenger data, not from info.selectionMode as in the edit-open
        // event. This is the only event here sent to both Snowplow and AnalyticsDestination.BRAZE.
        AnalyticsFormatters.passengerInfo(anotherPassengerData.value)?.let { info ->
            val props = mapParams(
                filterParams(sequenceOf("source" to info.board, "type" to anotherPassengerData.type))
            ).toMap()
            val event = ActionEvent(
                "Ride - Confirmation - Another Passenger - Success",
                props,
                listOf(AnalyticsDestination.SNOWPLOW, AnalyticsDestination.BRAZE)
            )
            Analytics.scope.launch { Analytics.dispatch(event) }
        }
    }
}
