package unnamed

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.architecture.screens.home.locationpicker.snappingpointselector.ZoneSnappingPointSelector
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent
import com.ixratia.app.obj.unavailableNoMembership
import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.wheely.R

/**
 * Binds the pickup sheet views to the ride store. It registers the store middleware and the
 * observers, and it routes sheet events to activity, modal, dialog and sheet handlers.
 *
 * The book button (the first commit's BookClickListener case 4, BookButtonStateSelector case 10 and updateBookButton,
 * their bodies lost) is written: its tap sends ProceedToConfirmationAction, which RideWelcomeBoardReducer turns into
 * the ride's confirmation (or the membership screen, or the pickup time picker); its word and state are the selected
 * service's, as the confirmation's button reads the same offer (a guess). Of the order-step modal hosts, the airport
 * pickup's (SheetEventHandler over FlightSearchViewFactory, whose V1 view is AirportPickupModal on
 * RideScreen.PickupNoCoverage) is a ModalContentHost as the catalog's. Its parts that name types no file holds (the
 * other order-step modal hosts, the pickup middleware, the services presenter) wait in
 * src/pending/java/unnamed/PickupSheetViewHolder.2.kt.
 */
class PickupSheetViewHolder(
      activity: FragmentActivity,
      modalViewContainer: ViewGroup,
      container: ViewGroup,
      val rideContext: RideContext,
      // RideScreen2's hook (its MultiActionTask case 7: the map controller stops following the map).
      val holder: () -> Unit
) : BaseScreen(container, R.layout.view_pickup_sheet), StateBinder {

   var flag: Boolean = false

   override val screenName: String = "Ride - Pickup"

   val pickupSheet: View
   val addressCell: LargeCell
   val pickupClickZone: View
   internal val snappingPointSelector: ZoneSnappingPointSelector
   val bookButtonContainer: View
   val bookButton: BigButton

   val servicesContainer: View
   val startGradient: View
   val endGradient: View
   val servicesLayoutManager: LinearLayoutManager
   val servicesAdapter: ItemsAdapter<ServiceTabViewHolder>
   val servicesScrollHelper: ServicesScrollHelper
   val addressFormatter: SiteFormatter by inject()
   val singleServiceCell: MediumCell
   val allServicesContainer: View
   /**
    * The airport pickup over the sheet while the ride's map shows that order step (OrderStepState.AirportPickup, set
    * by the flight link): the first commit's showSheetHandler, EventHandler(store, SheetEventHandler(..)).
    */
   val showSheetHandler: ModalContentHost<FlightState>
   /** The action a tap on the pickup sends; null sends nothing. */
   var catalogRequest: Action? = null

   /** Read on every access, from the screen's scope. */
   val preferences: AppPreferences by inject()

   init {
      pickupSheet = view.findViewById(R.id.pickup_sheet)
      addressCell = view.findViewById(R.id.pickup_sheet_address)
      pickupClickZone = view.findViewById(R.id.pickup_sheet_pickup_click_zone)
      snappingPointSelector = view.findViewById(R.id.pickup_sheet_zones_snapping_points_selector)
      bookButtonContainer = view.findViewById(R.id.pickup_sheet_book_button_container)
      bookButton = view.findViewById(R.id.pickup_sheet_book_button)

      servicesContainer = view.findViewById(R.id.pickup_sheet_services_container)
      val servicesRecycler: RecyclerView = view.findViewById(R.id.pickup_sheet_services)
      startGradient = view.findViewById(R.id.pickup_sheet_services_start_gradient)
      endGradient = view.findViewById(R.id.pickup_sheet_services_end_gradient)
      servicesLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      servicesAdapter = ItemsAdapter(true)
      servicesScrollHelper = ServicesScrollHelper(servicesRecycler, servicesLayoutManager)
      singleServiceCell = view.findViewById(R.id.pickup_sheet_single_service_cell)
      allServicesContainer = view.findViewById(R.id.pickup_sheet_all_services_container)

      showSheetHandler = ModalContentHost(lifecycle) {
         AirportPickupModal(RideScreen.PickupNoCoverage(rideContext), activity, modalViewContainer, modalViewContainer)
      }
      catalogRequest = CatalogRequested(rideContext, RoutePointsEvent.PickupRoutePoint)
      // The ride's RideWelcomeBoardReducer (the book button, the airport pickup's flight, the catalog's route done)
      // sees the store while the sheet is resumed, as the error sheet's does.
      lifecycle.add(StoreSubscription3(store, RideWelcomeBoardReducer(rideContext, preferences)))

      // Insets are applied to the root and again to the address container, so both receive their
      // own padding.
      applyInsets(view, false, true, false)
      SheetViews.setUp(view)
      val addressContainer: View = view.findViewById(R.id.pickup_sheet_address_container)
      applyInsets(addressContainer, false, true, false)

      // With no pickup action set, the click does nothing.
      pickupClickZone.setOnClickListener(ActionClickListener(5, this))
      snappingPointSelector.onSnappingPointSelected = ::onSnappingPointSelected
      bookButton.setOnClickListener { dispatchAction(ProceedToConfirmationAction(rideContext)) }
      servicesAdapter.listener = { item, _ -> onServiceTabTapped(item as ServiceTabItem) }

      // With no item animator, tab updates appear at once rather than animating.
      servicesRecycler.itemAnimator = null
      servicesRecycler.layoutManager = servicesLayoutManager
      // Tells RecyclerView that adapter content changes never resize the list view itself.
      servicesRecycler.setHasFixedSize(true)
      servicesRecycler.adapter = servicesAdapter
      // The first commit's ServiceScrollCallback(8, this) (EventDispatcher2 case 8): the time the tabs were scrolled.
      val scrollCallback: (TimeInstant) -> Unit = { time -> servicesScrollHelper.selectedTime = time }
      // The listener receives both gradient views along with the layout manager, so it can react
      // to scroll position.
      servicesRecycler.addOnScrollListener(
            ServicesScrollListener(servicesLayoutManager, scrollCallback, startGradient, endGradient)
      )

      observe(this, ::bookButtonState) { state -> if (state != null) updateBookButton(state) }
      observe(this, ::bottomsheetData, ::updateBottomsheet)
      observeDistinct(this, { state -> state.getContextState(rideContext) }, { it != null }, showSheetHandler::show)
      observeDistinct(this, ::sheetServices, { it }, ::scrollToSelectedService)
   }

   override val state: AppState
      get() = store.state

   // Back here is the ride's: the store's back action, which closes its innermost layer (ActionReducer8, RideStateReducer).
   override fun handleBackPress() = dispatch(EmptyContextHolder)

   override fun onResume() {
      super.onResume()
      // CHANGING animates size and position changes of children that stay in the container, not
      // just views being added or removed.
      container.layoutTransition = LayoutTransition().apply {
         enableTransitionType(LayoutTransition.CHANGING)
      }
      // Init is dispatched after the transition is set, so any layout change it causes can
      // animate.
      dispatch(PickupSheetAction.Init(rideContext))
   }

   override fun onPause() {
      // The transition is cleared before super.onPause, the reverse of the order in onResume, so
      // the container keeps no transition while the sheet is detached.
      container.layoutTransition = null
      super.onPause()
   }

   /** The snapping point selector's choice moves the map to that point. */
   fun onSnappingPointSelected(snappingPointId: String) {
      dispatch(MapMovement.MapSnappingMovement(rideContext, snappingPointId, true))
   }

   /**
    * Selected or no-access tab: open the picker only. Service already tapped before: add only.
    * First tap: record the id, then add and open the picker.
    */
   private fun onServiceTabTapped(tabItem: ServiceTabItem) {
      val serviceTab = tabItem.item
      val serviceId = serviceTab.id
      val addService: Boolean
      val openPicker: Boolean
      if (serviceTab.selected || serviceTab.isNoAccess) {
         addService = false
         openPicker = true
      } else if (preferences.tappedServices.contains(serviceId)) {
         addService = true
         openPicker = false
      } else {
         // A new set is written back instead of changing the stored one.
         preferences.tappedServices = preferences.tappedServices + serviceId
         addService = true
         openPicker = true
      }
      if (addService) {
         // Both flags are set before the add request is sent, so they are already in place when
         // it is handled.
         servicesScrollHelper.scrollRequested = true
         servicesScrollHelper.updateRequested = true
         onReceive(ServiceAddActions.ServiceAddRequest(rideContext, serviceId))
      }
      // When both actions apply, the add request is always sent before the picker opens.
      if (openPicker) {
         onReceive(NavigationEvent2.OpenServicePicker(rideContext, serviceId))
      }
   }

   /**
    * The address the sheet shows and the ride's services. Written from the sheet's data classes
    * (the first commit's selector is lost): the ride and the map's own state give the flags (the snapping-by-selector
    * flag is SnappingReducer's snapping mode).
    */
   private fun bottomsheetData(state: AppState): BottomsheetData? {
      val ride = rideContext.selector(state) ?: return null
      val mapState = ride.subState as? OrderState.MapState ?: return null
      val map = state.getRideDetails(rideContext) ?: MapState()
      val services = state.getServicePickerState(rideContext) ?: ServicePickerState()
      return BottomsheetData(
            AddressStateData(
                  pickupSiteState = mapState.pickupState,
                  currentLocation = state.currentLocation,
                  manualPickup = ride.manualPickup,
                  mapIsMovingByGesture = map.movingByGesture,
                  mapIsMoving = map.moving,
                  mapIsSnappingBySelector = map.snappingMode == MapUiState.Snapping.SnappingMode.SNAPPING_BY_SELECTOR,
                  mapIsMovingToCurrentLocationByUser = map.movingToCurrentLocation != null
            ),
            services
      )
   }

   /**
    * Written from the sheet's views and data (the first commit's body is lost): the address cell
    * shows the pickup site's title and address, a zoned pickup its zone's snapping points, the tabs show the ride's services with the
    * selected one marked; a single service shows in its own cell instead of the tabs.
    */
   fun updateBottomsheet(data: BottomsheetData?) {
      if (data == null) return
      val address = data.addressData
      val site = address.pickupSiteState.site
      if (address.mapIsMoving || site == null) {
         addressCell.title = context.getString(R.string.location_picker_go_to_pin_site)
         addressCell.subtitle = null
      } else {
         addressCell.title = addressFormatter.formatTitle(site) ?: addressFormatter.fallbackName()
         addressCell.subtitle = addressFormatter.formatSubtitle(site)
      }
      addressCell.showSubtitle = !addressCell.subtitle.isNullOrBlank()
      addressCell.isEnabled = !address.mapIsMoving
      // A pickup in a zone offers the zone's snapping points, the chosen one selected.
      val snapping = (address.pickupSiteState.siteTarget as? SearchOrigin.ZonedOrigin)?.snappingSite
      val points = snapping?.zone?.snapping_points.orEmpty()
      if (snapping != null && points.isNotEmpty() && !address.mapIsMoving) {
         snappingPointSelector.setSnappingPoints(points, snapping.snappingPoint)
         snappingPointSelector.visibility = View.VISIBLE
      } else {
         snappingPointSelector.visibility = View.GONE
      }

      val services = data.servicesState
      val offers = services.services
      servicesContainer.visibility = if (offers.isEmpty()) View.GONE else View.VISIBLE
      if (offers.size == 1) {
         allServicesContainer.visibility = View.GONE
         singleServiceCell.visibility = View.VISIBLE
         singleServiceCell.title = offers[0].service.title
      } else {
         singleServiceCell.visibility = View.GONE
         allServicesContainer.visibility = View.VISIBLE
         servicesAdapter.submit(offers.mapIndexed { index, offer ->
            val tab = ServiceTab(
                  id = offer.service.id,
                  title = offer.service.title,
                  subtitle = null,
                  selected = offer.service.id == services.selectedServiceId,
                  isNoAccess = offer.isUnavailable(),
                  minWidth = 0
            )
            ServiceTabItem(tab, index.toLong())
         })
      }
   }

   /**
    * The book button's state (the first commit's BookButtonStateSelector case 10, lost; written from BookButtonState's
    * fields): null without the ride or the home screen's clock. A valid flight is the one the ride's previous
    * confirmation holds for its meet option, which lets a service that takes only bookings ahead go to the confirmation
    * without a time (as RideWelcomeBoardReducer decides).
    */
   private fun bookButtonState(state: AppState): BookButtonState? {
      val mapState = state.getMapState(rideContext) ?: return null
      val currentTime = state.entryState()?.currentTime ?: return null
      val services = state.getServicePickerState(rideContext) ?: return null
      val previous = RideWelcomeBoardReducer.buildPreviousConfirmation(
            services.getService(), mapState.pickupState.siteTarget, mapState.previousConfirmationState
      )
      val flight = previous?.flight
      val meetOption = previous?.pickupMeetOption
      val hasValidFlight = flight != null && meetOption is TravelItem.Flight && flight.fullFlightNumber == meetOption.flightNumber
      return BookButtonState(state.currentLocation, services, currentTime, hasValidFlight)
   }

   /**
    * The book button's word and state (the first commit's body is lost; written as the confirmation's button reads the
    * selected offer): loading while the services load or none is selected; a members-only service's text, enabled (its
    * tap opens the membership screen); an unavailable service's text, disabled; "choose time" with the time it is next
    * available for a service that takes only bookings ahead (unless a valid flight gives the time); else the request's
    * word: ahead with a flight, now otherwise.
    */
   fun updateBookButton(state: BookButtonState) {
      val offer = state.servicesState.getService()
      val button = bookButton
      var subtitle: String? = null
      if (state.servicesState.status is LoadState3.Loading || offer == null) {
         button.title = context.getString(R.string.button_request_driver_loading)
         button.isEnabled = false
      } else if (offer.service.unavailableNoMembership()) {
         button.title = offer.unavailableMembersOnlyLongText(context)
         button.isEnabled = true
      } else if (!offer.service.isAvailableByLabels()) {
         button.title = offer.unavailableByLabelsLongText(context)
         button.isEnabled = false
      } else if (offer.isUnavailable()) {
         button.title = offer.unavailableByTimeLongText(context)
         button.isEnabled = false
      } else if (offer.acceptsOnlyPrebookings() && !state.hasValidFlightTrackingFlight) {
         button.title = context.getString(R.string.location_picker_choose_time)
         subtitle = context.getString(
               R.string.location_picker_available_at,
               AvailabilityFormatter.formatAvailabilityText(context, offer, state.currentTime)
         )
         button.isEnabled = true
      } else {
         button.title = context.getString(
               if (state.hasValidFlightTrackingFlight) R.string.confirmation_request_button_prebooking
               else R.string.confirmation_request_button_asap
         )
         button.isEnabled = true
      }
      button.subtitle = subtitle
      button.showSubtitle = !subtitle.isNullOrBlank()
   }

   /** Whether no order-step modal covers the sheet, with the ride's services. */
   private fun sheetServices(state: AppState): Pair<Boolean, ServicePickerState?> =
         Pair(state.getMapState(rideContext)?.modalState == null, state.getServicePickerState(rideContext))

   /**
    * Nothing scrolls while the sheet is hidden or the state is null. The selected index is ignored
    * past the layout manager's current item count, so a list not yet showing these services is
    * never scrolled out of range.
    */
   private fun scrollToSelectedService(value: Pair<Boolean, ServicePickerState?>) {
      val (isSheetVisible, servicesState) = value
      if (isSheetVisible && servicesState != null) {
         val selectedIndex = servicesState.services.indexOfFirst { it.service.id == servicesState.selectedServiceId }
         if (selectedIndex >= 0 && selectedIndex < servicesLayoutManager.itemCount) {
            servicesScrollHelper.scrollTo(selectedIndex, true, true)
         }
      }
   }

   data class BottomsheetData(
         val addressData: AddressStateData,
         val servicesState: ServicePickerState
   )

   data class AddressStateData(
         val pickupSiteState: SiteState,
         val currentLocation: LocationState,
         val manualPickup: Boolean,
         val mapIsMovingByGesture: Boolean,
         val mapIsMoving: Boolean,
         val mapIsSnappingBySelector: Boolean,
         val mapIsMovingToCurrentLocationByUser: Boolean
   ) {
      /**
       * This value is computed once at construction. Because it is declared in the body, it is
       * left out of the generated equals and hashCode. A zone's snapping point fixes the pickup
       * (a guess: the first commit compares with a SiteTarget.Fixed no file holds).
       */
      val isPickupSiteFixed: Boolean = pickupSiteState.siteTarget is SearchOrigin.ZonedOrigin
   }

   /**
    * A single shared instance with no state.
    */
   object EmptyState : ExtendedSetMarker
}
