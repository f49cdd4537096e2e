package unnamed

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.architecture.screens.home.locationpicker.snappingpointselector.ZoneSnappingPointSelector
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRequestOrigin
import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

/**
 * Binds the pickup sheet views to the ride store. It registers the store middleware and the
 * observers, and it routes sheet events to activity, modal, dialog and sheet handlers.
 */
class PickupSheetViewHolder(
      activity: FragmentActivity,
      modalViewContainer: ViewGroup,
      val container: ViewGroup,
      val rideContext: RideContext,
      val holder: MultiActionTask
) : BaseScreen(container, R.layout.view_pickup_sheet), StateBinder {

   var flag: Boolean = false

   override val screenName: String = "Ride - Pickup"

   val pickupSheet: View
   val addressCell: LargeCell
   val pickupClickZone: View
   val snappingPointSelector: ZoneSnappingPointSelector
   val bookButtonContainer: View
   val bookButton: BigButton
   val popupHelper: PopupHelper


   val servicesPresenter: ServicePresenter
   val servicesContainer: View
   val startGradient: View
   val endGradient: View
   val servicesLayoutManager: LinearLayoutManager
   val servicesAdapter: RecyclerAdapter<ServiceTabViewHolder>
   val servicesScrollHelper: ServicesScrollHelper
   val gestureHelper: GestureHelper
   val addressFormatter: SiteFormatter
   val singleServiceCell: MediumCell
   val allServicesContainer: View
   val openActivityHandler: EventHandler<PickupSheetEvent.OpenActivity>
   val showModalHandler: EventHandler<PickupSheetEvent.ShowModal>
   val showDialogHandler: EventHandler<PickupSheetEvent.ShowDialog>
   val showSheetHandler: EventHandler<PickupSheetEvent.ShowSheet>
   var catalogRequest: Action2
   val viewBinder: SheetViewBinder

   init {
      pickupSheet = view.findViewById(R.id.pickup_sheet)
      addressCell = view.findViewById(R.id.pickup_sheet_address)
      pickupClickZone = view.findViewById(R.id.pickup_sheet_pickup_click_zone)
      snappingPointSelector = view.findViewById(R.id.pickup_sheet_zones_snapping_points_selector)
      bookButtonContainer = view.findViewById(R.id.pickup_sheet_book_button_container)
      bookButton = view.findViewById(R.id.pickup_sheet_book_button)
      // The context is assigned after construction, so the helper has no context until this line
      // runs.
      popupHelper = PopupHelper().also { it.context = context }

      // Parameterized dependencies are looked up by their full type, all others by class.
      val servicesProviderClass = ServicesProvider::class
      val servicesProviderKey = if (DependencyKeys.parameterizedTypes.contains(servicesProviderClass)) {
         DependencyKey.ByType(typeOf<ServicesProvider>())
      } else {
         DependencyKey.ByClass(servicesProviderClass)
      }
      // The cast throws ClassCastException if the scope binds a different type to this key.
      val servicesProvider = scope.resolve(servicesProviderKey).get() as ServicesProvider
      servicesPresenter = ServicePresenter(context, servicesProvider)

      servicesContainer = view.findViewById(R.id.pickup_sheet_services_container)
      val servicesRecycler: RecyclerView = view.findViewById(R.id.pickup_sheet_services)
      startGradient = view.findViewById(R.id.pickup_sheet_services_start_gradient)
      endGradient = view.findViewById(R.id.pickup_sheet_services_end_gradient)
      servicesLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      servicesAdapter = RecyclerAdapter(true)
      servicesScrollHelper = ServicesScrollHelper(servicesRecycler, servicesLayoutManager)
      gestureHelper = GestureHelper()
      addressFormatter = SiteFormatter(context)
      singleServiceCell = view.findViewById(R.id.pickup_sheet_single_service_cell)
      allServicesContainer = view.findViewById(R.id.pickup_sheet_all_services_container)

      // Each handler is tied to this store. The numeric arguments are passed through exactly as
      // written.
      openActivityHandler = EventHandler(store, ActivityEventHandler(activity, modalViewContainer, this, 3))
      showModalHandler = EventHandler(store, ModalEventHandler(modalViewContainer, 1, this))
      showDialogHandler = EventHandler(store, DialogEventHandler(activity, modalViewContainer, this, 2))
      showSheetHandler = EventHandler(store, SheetEventHandler(activity, this, modalViewContainer))
      catalogRequest = CatalogAction.Request(rideContext, CatalogRequestOrigin.PickupSheet)
      viewBinder = SheetViewBinder(this)

      // Insets are applied to the root and again to the address container, so both receive their
      // own padding.
      InsetsUtils.applyWindowInsets(view)
      ViewSetup.prepare(view)
      val addressContainer: View = view.findViewById(R.id.pickup_sheet_address_container)
      InsetsUtils.applyWindowInsets(addressContainer)

      pickupClickZone.setOnClickListener(PickupClickListener(5, this))
      // The name and JVM signature strings must match onSnappingPointSelected(String). Keep them
      // in step if that method is renamed or its parameter changes.
      snappingPointSelector.onSnappingPointSelected = SnappingPointReference(
            1,
            this,
            PickupSheetViewHolder::class.java,
            "onSnappingPointSelected",
            "onSnappingPointSelected(Ljava/lang/String;)V",
            0
      )
      bookButton.setOnClickListener(BookClickListener(4, this))
      servicesAdapter.listener = ServiceItemClickHandler(this, 1)

      // With no item animator, tab updates appear at once rather than animating.
      servicesRecycler.itemAnimator = null
      servicesRecycler.layoutManager = servicesLayoutManager
      // Tells RecyclerView that adapter content changes never resize the list view itself.
      servicesRecycler.setHasFixedSize(true)
      servicesRecycler.adapter = servicesAdapter
      val scrollCallback = ServiceScrollCallback(8, this)
      // The listener receives both gradient views along with the layout manager, so it can react
      // to scroll position.
      servicesRecycler.addOnScrollListener(
            ServicesScrollListener(servicesLayoutManager, scrollCallback, startGradient, endGradient)
      )

      val pickupRepositoryClass = PickupRepository::class
      val pickupRepositoryKey = if (DependencyKeys.parameterizedTypes.contains(pickupRepositoryClass)) {
         DependencyKey.ByType(typeOf<PickupRepository>())
      } else {
         DependencyKey.ByClass(pickupRepositoryClass)
      }
      val pickupRepository = scope.resolve(pickupRepositoryKey).get() as PickupRepository
      val pickupMiddleware = PickupMiddleware(rideContext, pickupRepository)
      // The reducer is created fresh for this screen, not shared.
      val reducer: Reducer<RideState, Action2> = StateBinder.createReducer()
      // The middleware is added before the observers below are registered.
      store.add(PickupSheetMiddleware(reducer, pickupMiddleware))

      observeMapped(this, RideStateSelector(11, this), DistinctKeyMapper(11), RideStateConsumer(18, this))
      // The signature string must match updateBookButton(BookButtonState). The same holds for
      // updateBottomsheet below.
      observe(
            this,
            BookButtonStateSelector(10, this),
            BookButtonReference(
                  1,
                  this,
                  PickupSheetViewHolder::class.java,
                  "updateBookButton",
                  "updateBookButton(Lcom/ixratia/app/architecture/screens/home/ride/pickup/BookButtonState;)V",
                  0,
                  2
            )
      )
      observe(
            this,
            BottomsheetDataSelector(14, this),
            BottomsheetReference(
                  1,
                  this,
                  PickupSheetViewHolder::class.java,
                  "updateBottomsheet",
                  "updateBottomsheet(Lcom/ixratia/app/architecture/screens/home/ride/pickup/PickupSheetViewHolder\$BottomsheetData;)V",
                  0
            )
      )
      observeMapped(this, SheetStateSelector(14, this), SheetKeyMapper(5), SheetStateConsumer(5, this))
   }

   /**
    * The cast throws if the store holds anything other than a RideState.
    */
   override val state: ScreenState
      get() = stateStore().state as RideState

   override fun onAttach() {
      super.onAttach()
      // CHANGING animates size and position changes of children that stay in the container, not
      // just views being added or removed.
      container.layoutTransition = LayoutTransition().apply {
         enableTransitionType(LayoutTransition.CHANGING)
      }
      // Init is dispatched after the transition is set, so any layout change it causes can
      // animate.
      dispatch(PickupSheetAction.Init(rideContext))
   }
   override fun onDetach() {
      // The transition is cleared before super.onDetach, the reverse of the order in onAttach, so
      // the container keeps no transition while the sheet is detached.
      container.layoutTransition = null
      super.onDetach()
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
       * left out of the generated equals and hashCode.
       */
      val isPickupSiteFixed: Boolean = pickupSiteState.siteTarget == SiteTarget.Fixed
   }

   /**
    * A single shared instance with no state.
    */
   object EmptyState :ExtendedSetMarker
}
