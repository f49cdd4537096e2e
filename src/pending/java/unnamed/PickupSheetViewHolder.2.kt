// The rest of PickupSheetViewHolder (src/main/java/unnamed/PickupSheetViewHolder.kt), as the first commit
// wrote it: these parts name types no file holds, whose bodies are lost, and wait here until they exist. The book
// button (BookClickListener, BookButtonStateSelector/updateBookButton) and the airport pickup's host
// (SheetEventHandler over FlightSearchViewFactory: AirportPickupModal) stand in PickupSheetViewHolder.
// - three order-step modal hosts (OrderStepState's ServicePicker, Delivery, PickupTimePicker):
//   EventHandler<PickupSheetEvent.X>(store, XEventHandler(...)); their views are in no file (the service picker;
//   ActionFunction3's default case, PickupTimePickerViewHolder) or pending (DeliveryView), and nothing in the build
//   puts the map on those steps' views;
// - the pickup middleware: ServicesProvider, ServicePresenter, PickupRepository, PickupMiddleware,
//   PickupSheetMiddleware, StateBinder.createReducer (in no file; nothing says what they do, and nothing reads
//   servicesPresenter); PickupSheetAction.Init, which the sheet sends, is reduced by nothing;
// - the ride state observer RideStateSelector/DistinctKeyMapper/RideStateConsumer (lost);
// - PopupHelper, GestureHelper, SheetViewBinder (in no file, nothing reads them).
// The services scroll callback ServiceScrollCallback(8, this) (EventDispatcher2 case 8 sets
// servicesScrollHelper.selectedTime to a TimeInstant) has no known source of its value.
// No other file of the first commit names PopupHelper, GestureHelper, SheetViewBinder, ServicesProvider,
// ServicePresenter, PickupRepository, PickupMiddleware or PickupSheetMiddleware, and their callers here call nothing
// on them but their constructors: no other name to join is known, and no job to write one from.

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

      val scrollCallback = ServiceScrollCallback(8, this)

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
