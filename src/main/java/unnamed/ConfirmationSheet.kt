package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent
import com.ixratia.app.architecture.screens.home.ride.confirmation.ServiceRowView
import com.ixratia.app.obj.LongJourney
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.unavailableNoMembership
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R

/**
 * Ride confirmation sheet. It binds its views once, attaches its side effects to the shared store
 * while started, and re-renders rows from state through the observe calls in the init block.
 *
 * Its parts that name types no file holds (the side effects and their requesters, the option
 * formatters and the modal flows other than the see-all, passenger picker, route adjust and add-card ones, the service
 * row, the pickup row's editor, route points and option observers) wait in src/pending/java/unnamed/ConfirmationSheet.2.kt.
 */
class ConfirmationSheet(
  activity: FragmentActivity,
  modalViewContainer: ViewGroup,
  container: ViewGroup,
  val rideContext: RideContext
) : BaseScreen(container, R.layout.view_confirmation_sheet),
  StateBinder {

  object IdleState : ScreenTag

  object ClearedState : ScreenTag

  object LoadedState : ScreenTag

  object ErrorState : ScreenTag

  override val screenName = "Ride - Confirmation"

  val activity: FragmentActivity = activity
  val modalViewContainer: ViewGroup = modalViewContainer

  internal val serviceRow: ServiceRowView =
    view.findViewById(R.id.confirmation_sheet_service_button)

  val paymentButton: View =
    view.findViewById(R.id.confirmation_sheet_payment_button)
  val paymentTitle: Text =
    view.findViewById(R.id.confirmation_sheet_payment_title)
  val paymentSubtitle: Text =
    view.findViewById(R.id.confirmation_sheet_payment_subtitle)
  val addCardIcon: ImageView =
    view.findViewById(R.id.confirmation_sheet_payment_add_card_view)

  val pickupCell: MediumCell =
    view.findViewById(R.id.confirmation_sheet_pickup)

  val routePointsCell: MediumCell =
    view.findViewById(R.id.confirmation_sheet_route_points)

  val routePointsAddView: View =
    view.findViewById(R.id.confirmation_sheet_route_points_add)
  val routePointsAddClick: View =
    view.findViewById(R.id.confirmation_sheet_route_points_add_click)

  val essentialsLabel: Text =
    view.findViewById(R.id.confirmation_sheet_essentials_label)
  val essentialsSeeAll: View =
    view.findViewById(R.id.confirmation_sheet_essentials_see_all)

  val pickupTimeAction: ConfirmationAction =
    view.findViewById(R.id.confirmation_sheet_action_pickup_time)
  val chauffeurForDayAction: ConfirmationAction =
    view.findViewById(R.id.confirmation_sheet_action_chauffeur_for_day)
  val commentAction: ConfirmationAction =
    view.findViewById(R.id.confirmation_sheet_action_comment)
  val passengerAction: ConfirmationAction =
    view.findViewById(R.id.confirmation_sheet_action_passenger)
  val referenceAction: ConfirmationAction =
    view.findViewById(R.id.confirmation_sheet_action_reference)

  val confirmContainer: View =
    view.findViewById(R.id.confirmation_sheet_confirm_button_container)
  val confirmButton: BigButton =
    view.findViewById(R.id.confirmation_sheet_confirm)

  // Action dispatched from the pickup row; replaced whenever the pickup site changes.
  var pendingEffect: Action = CatalogRequested(rideContext, RoutePointsEvent.PickupRoutePoint)

  /**
   * The delegate has no backing field, so every read of preferences runs a fresh lookup in the
   * screen's scope.
   */
  private val preferences: AppPreferences by inject()

  // The pickup row's formatter (the first commit's PickupRowUpdater over the scope's AddressFormatter: the graph's
  // SiteFormatter, as the pickup sheet's).
  private val addressFormatter: SiteFormatter by inject()

  // The option rows' formatters, under the first commit's names (its binders call them: ConfirmationStateUpdater
  // the passenger row's, ConfirmationUpdater the pickup time row's, ConfirmationActionBinder the reference row's).
  internal val pickupFormatter = RideConfirmationFactory(rideContext, context)
  val routeFormatter = OptionBuilder(rideContext, context)
  internal val commentFormatter = ReferenceConfirmation(rideContext, context)
  // The chauffeur-for-a-day row's (the first commit names no field for it).
  private val chauffeurFormatter = ChauffeurOptionFactory(rideContext, context)

  // The see-all sheet over the booking: the first commit's referenceFlow, keyed on ConfirmationModal.Reference, which
  // is the booking's AddressResult.Resolved, AddressResult.SeeAll in the build; its factory (ActionHandler4 case 3,
  // ReferenceModalFactory) builds RideContainer.
  val referenceFlow = ModalContentHost<AddressResult.SeeAll>(lifecycle) { RideContainer(rideContext, modalViewContainer) }
  // The passenger picker over the booking: the first commit's passengerFlow, keyed on ConfirmationModal.Passenger, which
  // is the booking's AddressResult.PassengerPicker; its factory (PassengerModalFactory case 1, in no file) is written as
  // ActivityPanelLayout, the picker's modal, for the confirmation.
  val passengerFlow = ModalContentHost<AddressResult.PassengerPicker>(lifecycle) {
    ActivityPanelLayout(activity, modalViewContainer, ContextDetails.Confirmation(rideContext))
  }
  // The booking's route adjust (a pickup or destination in a time-sensitive zone) is picked on the map.
  // Its confirm picks the site for the pickup, or for the destination, the route point after the stops.
  val routeAdjustFlow = ModalContentHost<AddressResult.RouteAdjust>(lifecycle) { adjust ->
    val pickingContext = adjust.initialState.pickingContext
    val routePointType = if (pickingContext.target == PickingState.Target.Pickup) RoutePointType.PICKUP
    else RoutePointType.entries[(state.getRideStateAsActive(rideContext)?.stops?.size ?: 0) + 1]
    PickOnMapViewHolder(modalViewContainer, pickingContext, adjust.initialState.siteState) {
      BookingEvent.SiteTargetPickedOnMap(rideContext, routePointType, it)
    }
  }

  // The booking's add-card for the user's phone (AddressResult.NewFlow, which the payment row's add-card tap opens):
  // the first commit's LambdaDispatch case 3 builds ScreenStateHolder over the modal container. Its scope
  // (sheet.stateFactory, in no file, over the module DispatchingFunction2 case 1, pending) waits, so it takes the
  // sheet's component, as the payment modal's and the tracked ride's add-card do.
  val newFlow = ModalContentHost<AddressResult.NewFlow>(lifecycle) {
    ScreenStateHolder(modalViewContainer, component, CardFormActions(PaymentScreenSource.Confirmation, { card -> BookingEvent.AddCardSuccess(rideContext, card) }, EmptyContextHolder))
  }

  init {
    // Keyboard insets go only to the confirm container; the rest of the view gets window insets.
    applyInsets(view, false, true, false)
    applyInsets(confirmContainer, false, true, true)

    pickupCell.setOnClickListener { dispatchAction(pendingEffect) }
    essentialsSeeAll.setOnClickListener { dispatchAction(BookingEvent.OpenSeeAll(rideContext)) }
    // The add button of the route points asks for the catalog of the other route points.
    routePointsAddClick.setOnClickListener {
      dispatchAction(CatalogRequested(rideContext, RoutePointsEvent.OtherRoutePoints(true)))
    }
    // The comment row (ConfirmationCommentOption.kt).
    bindCommentOption()
    bindFlightEdit(activity, modalViewContainer)
    // The passenger, reference and pickup time rows, each from the ride's booking (the first commit's selectors,
    // LambdaSwitch2 case 10 and SwitchLambda3 case 1; the first two only when their part of the booking changes).
    observeDistinct(this, { it.getRideStateAsActive(rideContext) }, { it?.passenger }) { booking ->
      if (booking != null) updatePassengerOption(booking)
    }
    observeDistinct(this, { it.getRideStateAsActive(rideContext) }, { it?.reference }) { booking ->
      if (booking != null) updateReferenceOption(booking)
    }
    // Without ride info or a booking there is no option data, and the row keeps what it shows.
    observe(this, { it.pickupTimeOptionData(rideContext) }) { data -> if (data != null) updatePickupTimeOption(data) }
    // The chauffeur-for-a-day row, from the user's membership, the selected offer and the booking's long journey option
    // (the first commit's selector, ProxyFunction case 3; its renderer is lost).
    observe(this, { appState ->
      Triple(getMembership(appState), appState.getRideInfo(rideContext)?.getService(),
        appState.getRideStateAsActive(rideContext)?.longJourneyOption)
    }) { (membership, offer, option) -> updateChauffeurOption(membership != null, offer, option) }

    observeDistinct(this, { it.getOrderDetails() }, { it?.paymentMethod }, ::onPaymentMethodChange)
    // The pickup row follows the booking's pickup (the first commit's selector, SheetStateCallbacks case 1, is lost).
    observe(this, { it.getRideStateAsActive(rideContext)?.pickupState }) { state -> if (state != null) updatePickupRow(state) }
    updateEssentialsLabel()
    // SummaryUpdater case 0: the booking's see-all flow opens and closes its sheet.
    observe(this, { it.getRideStateAsActive(rideContext)?.modalState as? AddressResult.SeeAll }, referenceFlow::show)
    observe(this, { it.getRideStateAsActive(rideContext)?.modalState as? AddressResult.RouteAdjust }, routeAdjustFlow::show)
    observe(this, { it.getRideStateAsActive(rideContext)?.modalState as? AddressResult.PassengerPicker }, passengerFlow::show)
    observe(this, { it.getRideStateAsActive(rideContext)?.modalState as? AddressResult.NewFlow }, newFlow::show)
    // Without ride info or a current time there is no button state, and the button keeps what it shows.
    observe(this, ::confirmButtonState) { state -> if (state != null) updateConfirmButton(state) }
  }

  override val state: AppState
    get() = store.state

  /**
   * The pickup row: the geocoded site's title and address, else a go-to pin's or a site not found's "go to pin" title,
   * else the "add pickup" title. Joined: GeocodingStatus.Resolved / NotFound are LoadState2.Done / Error, PinMoved a go-to
   * pin site; formatSite is the formatter's title and subtitle; PickupRowModel's fields are set on the cell (its first
   * number, which the left icon may follow, is left out: the cell keeps its icon). The pickup editor for a geocoded
   * place with locations (RideNavigation.OpenPickupEditor with LocationPicker.Params) is the site selector for the
   * ride's pickup, as RideDateBinder opens it (UiAction.ShowSiteSelector over RideCatalogState.ForRoutePoint; GUESS:
   * PickerTarget.Pickup gives no search type, so the pick's analytics type is Unknown); CatalogAction.Open is
   * CatalogRequested.
   */
  private fun updatePickupRow(state: SiteState) {
    val status = state.status
    val site = state.site
    val title: String
    val subtitle: String?
    val showAccessory: Boolean
    // A Done status without a site does not take this branch. It falls through to the "add
    // pickup" title.
    if (site != null && status == LoadState2.Done && !site.isGoToPin()) {
      title = addressFormatter.formatTitle(site).orEmpty()
      subtitle = addressFormatter.formatSubtitle(site)
      showAccessory = false
    } else {
      // PinMoved and NotFound share a title. Only PinMoved shows the accessory.
      if (site != null && site.isGoToPin()) {
        title = context.getString(R.string.location_picker_go_to_pin_site)
        showAccessory = true
      } else if (status == LoadState2.Error) {
        title = context.getString(R.string.location_picker_go_to_pin_site)
        showAccessory = false
      } else {
        title = context.getString(R.string.location_picker_add_pickup)
        showAccessory = false
      }
      subtitle = null
    }
    val cell = pickupCell
    cell.title = title
    cell.subtitle = subtitle
    // A null or blank subtitle hides the subtitle line.
    cell.showSubtitle = !subtitle.isNullOrBlank()
    cell.showAccessory = showAccessory
    val place = site?.takeIf { status == LoadState2.Done }
    // The pickup row opens the editor only for a geocoded place that has locations. In every other
    // case it falls back to the catalog action.
    pendingEffect = if (place != null && place.hasLocations()) {
      UiAction.ShowSiteSelector(
        RideCatalogState.ForRoutePoint(rideContext, RoutePointType.PICKUP, SearchType.Unknown, false, true),
        place
      )
    } else {
      CatalogRequested(rideContext, RoutePointsEvent.PickupRoutePoint)
    }
  }

  // Back here is the ride's: the store's back action, which closes its innermost layer (ActionReducer8, RideStateReducer).
  override fun handleBackPress() = dispatch(EmptyContextHolder)

  override fun onResume() {
    super.onResume()
    // Opened is dispatched after the base activation runs, each time the screen activates.
    dispatch(ConfirmationIntent.Opened(rideContext))
  }

  companion object {
    @JvmStatic
    fun isSelected(action: ConfirmationAction): Boolean =
      action.state == ConfirmationAction.State.SELECTED
  }

  /**
   * Only actions that are both SELECTED and VISIBLE are counted. With comment and passenger
   * selected, and reference selected but GONE, the label ends in " (2)". With a count of zero, the
   * label has no suffix at all.
   */
  fun updateEssentialsLabel() {
    var activeCount = 0
    if (isSelected(pickupTimeAction) && pickupTimeAction.getVisibility() == View.VISIBLE) {
      activeCount++
    }
    if (chauffeurForDayAction.state == ConfirmationAction.State.SELECTED &&
        chauffeurForDayAction.getVisibility() == View.VISIBLE) {
      activeCount++
    }
    if (commentAction.state == ConfirmationAction.State.SELECTED &&
        commentAction.getVisibility() == View.VISIBLE) {
      activeCount++
    }
    if (passengerAction.state == ConfirmationAction.State.SELECTED &&
        passengerAction.getVisibility() == View.VISIBLE) {
      activeCount++
    }
    if (referenceAction.state == ConfirmationAction.State.SELECTED &&
        referenceAction.getVisibility() == View.VISIBLE) {
      activeCount++
    }
    val labelText = StringBuilder().run {
      append(context.getText(R.string.confirmation_sheet_essentials_label))
      if (activeCount > 0) {
        append(" (")
        append(activeCount.toString())
        append(")")
      }
      return@run toString()
    }
    essentialsLabel.setText(labelText)
  }

  /** The passenger row (the first commit's ConfirmationStateUpdater): the booking's passenger, or the picker. */
  private fun updatePassengerOption(booking: OrderState.BookingState) {
    val formatted = pickupFormatter.createConfirmation(booking.passenger)
    passengerAction.setState(formatted.state)
    passengerAction.setText(formatted.text)
    // ClickDispatcher7 case 0: the model's action.
    passengerAction.setOnClickListener(ClickDispatcher7(this, formatted, 0))
    updateEssentialsLabel()
  }

  /** The reference row (the first commit's ConfirmationActionBinder): the booking's reference, or its input. */
  private fun updateReferenceOption(booking: OrderState.BookingState) {
    // Formatted once, so the state, the text and the click listener share one result.
    val text = commentFormatter.createConfirmation(booking.reference)
    referenceAction.setState(text.state)
    referenceAction.setText(text.text)
    referenceAction.setOnClickListener { dispatch(text.onClickAction) }
    updateEssentialsLabel()
  }

  /** The pickup time row (the first commit's ConfirmationUpdater): hidden when the offer takes no prebookings. */
  private fun updatePickupTimeOption(option: OptionData) {
    val action = routeFormatter.buildOption(option)
    pickupTimeAction.visibility = if (action != null) View.VISIBLE else View.GONE
    action?.also { confirmation ->
      pickupTimeAction.setState(confirmation.state)
      pickupTimeAction.setText(confirmation.text)
      pickupTimeAction.setOnClickListener(ClickHandler6(confirmation, 0, this))
    }
    // The label is refreshed whether or not an action is shown.
    updateEssentialsLabel()
  }

  /**
   * The chauffeur-for-a-day row: hidden without an offer with long journeys. Written: its renderer is lost; the
   * sheet is no bottom sheet, so a non-member's members-only option shows (ChauffeurOptionFactory hides it only
   * while a bottom sheet is open). The option's detail (the service's members-only label) has no place in the row.
   */
  private fun updateChauffeurOption(member: Boolean, offer: ServiceOffer?, selected: LongJourney.LongJourneyKey?) {
    val option = chauffeurFormatter.buildDayOption(member, offer, selected, false)
    chauffeurForDayAction.visibility = if (option != null) View.VISIBLE else View.GONE
    if (option != null) {
      chauffeurForDayAction.setState(option.state)
      chauffeurForDayAction.setText(option.text)
      chauffeurForDayAction.setOnClickListener { option.onClickAction?.let(::dispatchAction) }
    }
    updateEssentialsLabel()
  }

  private fun onPaymentMethodChange(userState: UserState?) {
    val paymentMethod = userState?.paymentMethod
    // The reference action shows only for invoice or corporate-card methods. With no selected
    // method it is GONE.
    referenceAction.visibility =
      if (paymentMethod?.isInvoice() == true || paymentMethod?.isCorporateCard() == true) View.VISIBLE else View.GONE
    val context = context
    val method = if (paymentMethod != null) {
      PaymentMethod.PaymentMethodFactory.createFromPaymentMethod(context::getString, paymentMethod)
    } else {
      null
    }
    // Every method gives the same row action, opening payment methods. Only the absence of a
    // method switches the row to the add-card intent.
    val row = if (method != null) {
      PaymentRowModel(
        UiAction.SelectPaymentMethodForConfirmation(rideContext),
        PaymentRowContent.Method(method.displayText(context))
      )
    } else {
      PaymentRowModel(BookingEvent.OpenAddCard(rideContext), PaymentRowContent.AddCard)
    }
    // Each branch hides the view the other branch shows. The subtitle is always rewritten, so no
    // stale text remains.
    when (val content = row.content) {
      is PaymentRowContent.Method -> {
        paymentTitle.text = content.title
        paymentTitle.visibility = View.VISIBLE
        paymentSubtitle.text = context.getText(R.string.confirmation_service_payment_switch)
        addCardIcon.visibility = View.GONE
      }
      is PaymentRowContent.AddCard -> {
        addCardIcon.visibility = View.VISIBLE
        paymentTitle.visibility = View.GONE
        paymentSubtitle.text = context.getText(R.string.confirmation_service_payment_add_card)
      }
    }
    // The listener is replaced on every change, so a tap always acts on the latest row.
    paymentButton.setOnClickListener { dispatchAction(row.action) }
  }

  /**
   * The confirm button's state (the first commit's StateMapper case 0). Without ride info or a
   * current time there is no button state, and null is returned.
   */
  private fun confirmButtonState(appState: AppState): ConfirmButtonState? {
    val preferences = preferences
    val rideInfo = appState.getRideInfo(rideContext)
    val currentTime = appState.entryState()?.currentTime
    if (rideInfo == null || currentTime == null) return null
    val bookingState = appState.getRideStateAsActive(rideContext)
    // With no active booking, the welcome board flag stays false and the booking-derived fields
    // are null.
    val welcomeBoardEnabled = bookingState?.pickupState?.let { BookingUtils.isWelcomeBoardEnabled(it, preferences) } ?: false
    // Only whether the booking has a flight is passed, not the flight itself.
    return ConfirmButtonState(
      appState.currentLocation, currentTime, rideInfo, bookingState?.pickupState?.siteTarget,
      bookingState?.pickupTime, bookingState?.isConfirming, bookingState?.flight != null, welcomeBoardEnabled
    )
  }

  /**
   * The checks run in priority order: loading or missing data first, then members-only, then label
   * availability, then time availability, then the time-mode choices.
   */
  private fun updateConfirmButton(state: ConfirmButtonState) {
    val offer = state.servicesState.getService()
    // The button is enabled only when isConfirming is exactly false.
    val enabled = state.isConfirming == false
    val isLoading = state.servicesState.status is LoadState3.Loading
    val context = context
    val pickup = state.siteTarget
    val model: ConfirmButtonModel
    // While a request is loading, or when there is no selected offer or pickup, the button is
    // disabled and shows the loading title.
    if (!isLoading && offer != null && pickup != null) {
      if (offer.service.unavailableNoMembership()) {
        val title = offer.unavailableMembersOnlyLongText(context)
        val action = MainScreenAction.OpenMembership(RideFlowStep.ConfirmationStep)
        // A members-only service keeps the button enabled even during a request, because its
        // action is navigation to membership, not a ride request.
        model = ConfirmButtonModel(title = title, enabled = true, destination = action, showIcon = true)
      } else if (!offer.service.isAvailableByLabels()) {
        val title = offer.unavailableByLabelsLongText(context)
        model = ConfirmButtonModel(title = title, enabled = false)
      } else if (offer.isUnavailable()) {
        val title = offer.unavailableByTimeLongText(context)
        model = ConfirmButtonModel(title = title, enabled = false)
      } else {
        val acceptsOnlyAsap = offer.acceptsOnlyAsap()
        // An ASAP-only offer ignores any chosen pickup time or schedule.
        if (acceptsOnlyAsap) {
          val title = context.getString(R.string.confirmation_request_button_asap)
          val action = if (enabled) ScreenAction4.CheckOrder(rideContext, null) else null
          model = ConfirmButtonModel(title = title, enabled = enabled, destination = action, disableOnClick = enabled)
        } else if (state.pickupTime == null && !state.hasFlightTracked) {
          // A prebooking-only offer cannot be requested now. The button asks for a time, and the
          // subtitle shows when the offer is next available, relative to the current time.
          if (offer.acceptsOnlyPrebookings()) {
            val title = context.getString(R.string.location_picker_choose_time)
            val subtitle = context.getString(
              R.string.location_picker_available_at,
              AvailabilityFormatter.formatAvailabilityText(context, offer, state.currentTime)
            )
            var action: Action? = null
            if (enabled) {
              val canHaveWelcomeBoard = pickup.site.canHaveWelcomeBoard()
              val target = SearchTypeMapper.toSearchType(pickup)
              val pickerConfig = ChauffeurEditState.Set(
                pickupType = target, logOpenTimeSelector = true, logSelectPickupTime = true
              )
              // Pickups that can have a welcome board go through the picker of the booking, which
              // carries the current welcome-board choice. Other pickups open the time picker
              // directly.
              action = if (canHaveWelcomeBoard) {
                BookingEvent.OpenPickupTimePicker(rideContext, state.welcomeBoardInitiallyEnable, pickerConfig)
              } else {
                UiAction.PickupTimePicker(PickupPickerContext.Data(rideContext, false, pickerConfig))
              }
            }
            model = ConfirmButtonModel(title, subtitle, enabled, action)
          } else {
            val title = context.getString(R.string.confirmation_request_button_asap)
            val action = if (enabled) ScreenAction4.CheckOrder(rideContext, null) else null
            // Unlike the other requests, this one does not disable the button on a tap.
            model = ConfirmButtonModel(title = title, enabled = enabled, destination = action)
          }
        } else {
          // A pickup time or a tracked flight is set, so the button requests a prebooking.
          val title = context.getString(R.string.confirmation_request_button_prebooking)
          val action = if (enabled) ScreenAction4.CheckOrder(rideContext, null) else null
          model = ConfirmButtonModel(title = title, enabled = enabled, destination = action, disableOnClick = enabled)
        }
      }
    } else {
      val title = context.getString(R.string.button_request_driver_loading)
      model = ConfirmButtonModel(title = title, enabled = false)
    }
    val button = confirmButton
    button.isEnabled = model.enabled
    button.title = model.title
    val subtitle = model.subtitle
    // A null or blank subtitle hides the subtitle line.
    button.showSubtitle = !subtitle.isNullOrBlank()
    button.subtitle = subtitle
    button.showIcon = model.showIcon
    // The listener receives the whole model (ClickHandler5 case 0). When the button is disabled, its destination is
    // null.
    button.setOnClickListener(ClickHandler5(model, 0, this))
  }
}
