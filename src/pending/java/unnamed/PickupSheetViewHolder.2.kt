// The rest of PickupSheetViewHolder (src/main/java/unnamed/PickupSheetViewHolder.kt), as the first commit
// wrote it: these parts name types no file holds, whose bodies are lost, and wait here until they exist. The book
// button, the airport pickup's host (a ModalContentHost) and the services scroll callback (EventDispatcher2 case 8,
// a lambda given to ServicesScrollListener) stand in PickupSheetViewHolder. What each remaining line lacks:
// - the three order-step modal hosts: EventHandler<PickupSheetEvent.OpenActivity/ShowModal/ShowDialog> over
//   ActivityEventHandler, ModalEventHandler, DialogEventHandler (the pending EventHandler.kt is an EventBus event over
//   a ListenerSet2, another shape). Their steps are OrderStepState.ServicePicker, Delivery and PickupTimePicker,
//   which no file puts on the map state (only AirportPickup is set, by ActionReducer8), and their views are in no
//   file (the service picker; PickupTimePickerViewHolder, ActionFunction3's default case) or pending (DeliveryView):
//   a host written over ModalContentHost would never open;
// - the pickup middleware: ServicesProvider, ServicePresenter, PickupRepository, PickupMiddleware,
//   PickupSheetMiddleware, StateBinder.createReducer are in no file of the first commit, and no file calls a member
//   of them (nothing reads servicesPresenter; the reducer's RideState is, in the build, the ride screen's sheet
//   step). PickupSheetAction.Init has no reducer; the services the sheet shows are already asked for by
//   ServicesMiddleware (RideScreen2 binds it) on each resume, route or map change and every 7 s, so no other answer to
//   Init is known;
// - the observer observeMapped(RideStateSelector(11), DistinctKeyMapper(11), RideStateConsumer(18)): its three
//   lambdas are in no file of the first commit, so what it reads and does is unknown;
// - PopupHelper (only its context is set), GestureHelper, SheetViewBinder: in no file, nothing calls them.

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
      gestureHelper = GestureHelper()

      // Each handler is tied to this store. The numeric arguments are passed through exactly as
      // written.
      openActivityHandler = EventHandler(store, ActivityEventHandler(activity, modalViewContainer, this, 3))
      showModalHandler = EventHandler(store, ModalEventHandler(modalViewContainer, 1, this))
      showDialogHandler = EventHandler(store, DialogEventHandler(activity, modalViewContainer, this, 2))
      viewBinder = SheetViewBinder(this)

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
