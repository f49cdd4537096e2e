// The rest of PickupSheetViewHolder (src/main/java/unnamed/PickupSheetViewHolder.kt), as the first commit
// wrote it: these parts name types no file holds, and wait here until they exist.
// - the four order-step modal hosts (OrderStepState's ServicePicker, Delivery, PickupTimePicker,
//   AirportPickup): EventHandler<PickupSheetEvent.X>(store, XEventHandler(...)); of their bodies only
//   ActionFunction3's default case (PickupTimePickerViewHolder, in no file) and FlightSearchViewFactory
//   (FlightSearchV1View/FlightSearchV2View, in no file) survive; DeliveryView is pending;
// - the pickup middleware: ServicesProvider, ServicePresenter, PickupRepository, PickupMiddleware,
//   PickupSheetMiddleware, StateBinder.createReducer (in no file);
// - the book button: BookButtonStateSelector/updateBookButton(pickup.BookButtonState) and BookClickListener
//   (bodies lost), the ride state observer RideStateSelector/DistinctKeyMapper/RideStateConsumer (lost);
// - PopupHelper, GestureHelper, SheetViewBinder (in no file, nothing reads them).
// The services scroll callback ServiceScrollCallback(8, this) (EventDispatcher2 case 8 sets
// servicesScrollHelper.selectedTime to a TimeInstant) has no known source of its value.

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
      showSheetHandler = EventHandler(store, SheetEventHandler(activity, this, modalViewContainer))
      viewBinder = SheetViewBinder(this)

      bookButton.setOnClickListener(BookClickListener(4, this))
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
      // The signature string must match updateBookButton(BookButtonState).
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
