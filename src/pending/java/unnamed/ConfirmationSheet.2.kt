// The rest of ConfirmationSheet (src/main/java/unnamed/ConfirmationSheet.kt), as the first commit wrote it:
// these parts name types no file holds, and wait here until they exist. In the build: the views, the
// insets, the pickup row tap (pendingEffect: CatalogAction.Open(ctx, RequestedFrom.Confirmation) is
// CatalogRequested(ctx, PickupRoutePoint)), the see-all tap (BookingEvent.OpenSeeAll), the route point add
// tap (ClickDispatcher2 case 2: Interactor.Interaction(ctx, OtherRoutePoints(true)) is CatalogRequested),
// the payment row (onPaymentMethodChange: PaymentMethodModel is PaymentMethod, RideNavigation.OpenPaymentMethods
// is UiAction.SelectPaymentMethodForConfirmation, ConfirmationIntent.AddPaymentMethod is BookingEvent.OpenAddCard),
// updateEssentialsLabel, ConfirmationIntent.Opened on each show, the preferences (Preferences is AppPreferences,
// read through inject()), and the confirm button (updateConfirmButton with its state, StateMapper case 0 /
// ConfirmButtonSelectors(this, 0), and its click, ClickHandler5 case 0; ConfirmButtonUpdater's context and
// rideContext are the sheet's), the option rows: comment (ConfirmationCommentOption.kt), passenger, reference,
// pickup time (their formatters RideConfirmationFactory, ReferenceConfirmation, OptionBuilder; their bodies were
// ConfirmationStateUpdater, ConfirmationActionBinder, ConfirmationUpdater) and chauffeur for a day
// (ChauffeurOptionFactory; its renderer is lost, written), and the see-all flow (referenceFlow: its key
// ConfirmationModal.Reference is the booking's AddressResult.Resolved, the build's AddressResult.SeeAll; SummaryUpdater
// case 0 shows it, ActionHandler4 case 3 builds RideContainer, whose RideContentHolder is BottomSheetSeeAllView), the
// passenger picker flow (passengerFlow over AddressResult.PassengerPicker: ActivityPanelLayout), the route adjust and the
// add-card (newFlow over AddressResult.NewFlow: the written ScreenStateHolder).
// Why the rest still waits:
// - The seven other modal flows and routePointsModal: the first commit's LifecycleLazy is ModalContentHost (lifecycle, a
//   factory of the modal for a key), so the declarations below use it.
//   Their keys (ConfirmationModal.*, PaymentModal.Payer/Confirm, RoutePointsModal) are in no file. The factories
//   are numbered lambda classes of (case, sheet); four of their cases stand in other files, and each builds a view
//   no file holds:
//     LambdaDispatch case 3 (the other factory of case 3): AddressResult.Content -> ScreenStateHolder over
//     sheet.iModal and sheet.stateFactory (in no file) with the key's data. By its shape this is the booking's
//     add-card modal for the user's phone (AddressResult.NewFlow, which the payment row's add-card tap opens; its
//     host is in as ConfirmationSheet.newFlow, the written ScreenStateHolder over the sheet's component):
//     ScreenStateHolder(container, provider) is built the same way in ContextInvoker case 2 (a child scope from
//     LambdaDispatcher case 0, the module of a phone and a ride context: ViewParent2, a ProcessorState store,
//     ScreenStateHolder.Kind.PAYMENT) and PaymentModal's lost add-card modal is one too; the screen, its Kind and
//     that module's names (ViewParent2, StoreSpec, SpecProvider, HandlerProvider...) are in no file;
//     DispatchFunction2 case 4: the booking's pick-on-map state (ConfirmationMarker.Click, the build's
//     MapMarkerAction.ConfirmationMarkerClick, AddressResult.PickOnMap's) -> PickOnMapViewHolder over a
//     PickOnMapStateFactory state machine (both lost);
//     SwitchFunction7 case 4: AddressResult.Confirmed -> ConfirmationView (lost);
//     SwitchFunction (excluded) case 6: AddressResult.Confirmed -> ServicePickerView(Step.Confirmation) (lost).
//   The cases 1, 5 (two) and 6 of the other factories are in no file. The option rows' actions reach the
//   activity's sheet (ActionReducer7 -> Action4) or the booking's modalState (OrderReducer -> AddressResult:
//   PassengerPicker, ChauffeurForADay, SeeAll, PickOnMap, NewFlow, RouteAdjust; OrderReducer.2.kt's Settings,
//   ServiceSelection, Acquiring): the flows' keys are these, but only PickOnMap's is sure. The passenger picker
//   (passengerFlow: ActivityPanelLayout with PassengerPickerView, ContextDetails.Confirmation) is in, with its list's rows
//   and loader. NewFlow (the add-card row and the add-card options' ordinary card)
//   shows the written ScreenStateHolder (the card form); still waiting: its scope's module (DispatchingFunction2 case 1:
//   a ViewParent2, a ReduxStore<Value2, HistoryAction> from PopupLayoutUtils over the phone, the booking's
//   ExternalActionCreator, LazyValueSupplier2 case 3, whose body RideContextHolder(rideContext) is lost, a UrlLoader,
//   ScreenStateHolder.Screen.PAYMENT, ChatContext.Confirmation) are in no file; the written ScreenStateHolder adds
//   the card with AddCardModule's steps (the form's toolbar action submits it) and sends it out as the booking's
//   BookingEvent.AddCardSuccess (ConfirmationSheet.newFlow's CardFormActions). The same modal is the payment modal's
//   ReceiptDestination.ItemDetails (its card goes out as AddCardAction.Submit); ChauffeurForADay (the chauffeur row; ChauffeurForDayHolder,
//   ChauffeurForDayFormatter, LongJourneyState, ChauffeurForADayReducer/Action/Event are in no file, the pending
//   ProxyFunction case 2 and ClickHandler12 case 0 are its price/distance text and tariff link, and nothing sets a
//   booking's longJourneyOption from a choice); RouteAdjust (CheckOrder in a time-sensitive zone: its pick on the
//   map, the build's routeAdjustFlow with the written PickOnMapViewHolder, is
//   in); PickOnMap is never sent for a booking (BookingEvent.OpenPickOnMap has no sender).
// - The side effects: ServiceSelectionEffect/Handler/Action, ServiceAvailabilityLoader, ServicesRepository,
//   PaymentMethodEffect, RouteEffect/RouteAction, ConfirmationPreferencesEffect/ConfirmationIntent.Update are in no
//   file and no caller says what they do (only their constructors, attach/detach and the action class each is
//   keyed on). ScreenLifecycleOwner.Observer + ReduxStore.sideEffects is the pattern RideScreen2.bindMiddleware
//   writes with BaseViewHolder.LifecycleCallbacks + ReduxStore.middlewares, once the effects exist.
//   OrderEffect (with OrdersApi, ErrorReporter, Injector, OrderRequester, PrebookingRequester, OrderResultHandler)
//   is keyed on OrderAction, which App's OrderActionReducer2 (over OrderInteractor) already handles: binding a
//   second handler for OrderAction.ConfirmOrder would send the order twice.
// - The formatters serviceFormatter/essentialsFormatter (no binder reads them), paymentFormatter/paymentRowPresenter
//   (PaymentRowUpdater in no file; the payment row is onPaymentMethodChange), ridePresenter (AddressFormatter
//   is the scope's SiteFormatter, as ConfirmationSheet's addressFormatter, but the build's PassengerOrdersPresenter is
//   an orders loader of another shape). (locationPresenter, PickupRowUpdater over the scope's AddressFormatter, is in:
//   ConfirmationSheet.updatePickupRow over its injected SiteFormatter.)
// - The service row's and route points' observers (ServiceRowSelector/Renderer, RoutePointsSelector/Renderer) and
//   the route points tap (RoutePointsClickListener) are lost; LinkClickListener (pending) is the service row's link.

  lateinit var routePointsModal: ModalContentHost<RoutePointsModal>

  val paymentFormatter = PaymentViewModel(ClientService(context))
  val paymentRowPresenter = PaymentRowUpdater(rideContext)
  val ridePresenter: PassengerOrdersPresenter

  init {
    // A class registered in SerializableTypeRegistry.SUPPORTED_TYPES is looked up by its full type; any other class
    // is looked up by its class. The same rule is repeated for every dependency below.
    val rideFormatterClass = AddressFormatter::class
    val rideFormatterKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(rideFormatterClass)) {
      DependencyKey.ByType(typeOf<AddressFormatter>())
    } else {
      DependencyKey.ByClass(rideFormatterClass)
    }
    val rideAddressFormatter = scope.resolve(rideFormatterKey).get() as AddressFormatter
    ridePresenter = PassengerOrdersPresenter(context, rideAddressFormatter)
  }

  // pickupFormatter (RideConfirmationFactory), routeFormatter (OptionBuilder) and commentFormatter
  // (ReferenceConfirmation) are in, typed as their binders use them. These two no binder of the first commit reads:
  val serviceFormatter       = ServiceOptionFormatter(rideContext, context)
  val essentialsFormatter    = EssentialsFormatter(rideContext, context)

  val activeServiceFlow =
    ModalContentHost<ConfirmationModal.ActiveService>(lifecycle, ActiveServiceModalFactory(6, this))
  val timeFlow =
    ModalContentHost<ConfirmationModal.Time>(lifecycle, TimeModalFactory(5, this))
  val commentFlow =
    ModalContentHost<ConfirmationModal.Comment>(lifecycle, CommentModalFactory(5, this))
  val pickupTimeFlow =
    ModalContentHost<ConfirmationModal.PickupTime>(lifecycle, PickupTimeModalFactory(3, this))
  val chauffeurFlow =
    ModalContentHost<ConfirmationModal.Chauffeur>(lifecycle, ChauffeurModalFactory(4, this))
  val payerFlow =
    ModalContentHost<PaymentModal.Payer>(lifecycle, PayerModalFactory(4, this))
  val confirmFlow =
    ModalContentHost<PaymentModal.Confirm>(lifecycle, ConfirmModalFactory(6, this))

  // Action dispatched from the pickup row; replaced whenever the pickup site changes.

  init {
    val servicesRepositoryClass = ServicesRepository::class
    val servicesRepositoryKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(servicesRepositoryClass)) {
      DependencyKey.ByType(typeOf<ServicesRepository>())
    } else {
      DependencyKey.ByClass(servicesRepositoryClass)
    }
    val servicesRepository = scope.resolve(servicesRepositoryKey).get() as ServicesRepository
    val serviceSelectionEffect = ServiceSelectionEffect(
      rideContext,
      ServiceSelectionHandler(ServiceAvailabilityLoader(screenScope, servicesRepository), this)
    )
    val serviceSelectionStore = StateBinder.store
    // Each side effect is attached to the store only while the screen is started.
    lifecycle.addObserver(object : ScreenLifecycleOwner.Observer {
      var release: () -> Unit = {}

      override fun onResume() {}

      override fun onStop() {
        release()
      }

      override fun onStart() {
        val typedStore = serviceSelectionStore as Store<AppState, IAction>
        // The effect is attached before it is registered, so it already has the store when the
        // first matching action reaches it.
        serviceSelectionEffect.attach(typedStore)
        typedStore.sideEffects.add(ServiceSelectionAction::class to serviceSelectionEffect)
        // Removal finds the entry by an equal (class, effect) pair, so it must use the same class
        // and effect instance that were added. Deregistering comes before detach, so no action
        // reaches an effect that is already detached.
        release = {
          typedStore.sideEffects.remove(ServiceSelectionAction::class to serviceSelectionEffect)
          serviceSelectionEffect.detach()
        }
      }
    })

    val paymentMethodEffect = PaymentMethodEffect(rideContext, preferences)
    val paymentMethodStore = StateBinder.store
    // This follows the same attach/register-on-start and deregister/detach-on-stop pattern as
    // above, keyed on PaymentAction.Select.
    lifecycle.addObserver(object : ScreenLifecycleOwner.Observer {
      var release: () -> Unit = {}

      override fun onResume() {}

      override fun onStop() {
        release()
      }

      override fun onStart() {
        val typedStore = paymentMethodStore as Store<AppState, IAction>
        paymentMethodEffect.attach(typedStore)
        typedStore.sideEffects.add(PaymentAction.Select::class to paymentMethodEffect)
        release = {
          typedStore.sideEffects.remove(PaymentAction.Select::class to paymentMethodEffect)
          paymentMethodEffect.detach()
        }
      }
    })

    // The route effect handles RouteAction only while the screen is started.
    val routeEffect = RouteEffect(rideContext)
    val routeStore = StateBinder.store
    lifecycle.addObserver(object : ScreenLifecycleOwner.Observer {
      var release: () -> Unit = {}

      override fun onResume() {}

      override fun onStop() {
        release()
      }

      override fun onStart() {
        val typedStore = routeStore as Store<AppState, IAction>
        routeEffect.attach(typedStore)
        typedStore.sideEffects.add(RouteAction::class to routeEffect)
        release = {
          typedStore.sideEffects.remove(RouteAction::class to routeEffect)
          routeEffect.detach()
        }
      }
    })

    // The effect is built with the preferences value read at construction time.
    val preferencesEffect = ConfirmationPreferencesEffect(preferences)
    val preferencesStore = StateBinder.store
    lifecycle.addObserver(object : ScreenLifecycleOwner.Observer {
      var release: () -> Unit = {}

      override fun onResume() {}

      override fun onStop() {
        release()
      }

      override fun onStart() {
        val typedStore = preferencesStore as Store<AppState, IAction>
        preferencesEffect.attach(typedStore)
        typedStore.sideEffects.add(ConfirmationIntent.Update::class to preferencesEffect)
        release = {
          typedStore.sideEffects.remove(ConfirmationIntent.Update::class to preferencesEffect)
          preferencesEffect.detach()
        }
      }
    })

    // Order requests run in screenScope, with the API and error reporter taken from the root
    // scope.
    val orderRideContext = rideContext
    val orderScope = screenScope
    val ordersApiClass = OrdersApi::class
    val ordersApiKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(ordersApiClass)) {
      DependencyKey.ByType(typeOf<OrdersApi>())
    } else {
      DependencyKey.ByClass(ordersApiClass)
    }
    val ordersApi = Injector.rootScope().resolve(ordersApiKey).get() as OrdersApi
    val errorReporterClass = ErrorReporter::class
    val errorReporterKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(errorReporterClass)) {
      DependencyKey.ByType(typeOf<ErrorReporter>())
    } else {
      DependencyKey.ByClass(errorReporterClass)
    }
    val errorReporter = Injector.rootScope().resolve(errorReporterKey).get() as ErrorReporter
    val orderRequester = OrderRequester(orderScope, ordersApi, errorReporter)
    val prebookingScope = screenScope
    val prebookingApiClass = OrdersApi::class
    val prebookingApiKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(prebookingApiClass)) {
      DependencyKey.ByType(typeOf<OrdersApi>())
    } else {
      DependencyKey.ByClass(prebookingApiClass)
    }
    val prebookingApi = Injector.rootScope().resolve(prebookingApiKey).get() as OrdersApi
    val prebookingReporterClass = ErrorReporter::class
    val prebookingReporterKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(prebookingReporterClass)) {
      DependencyKey.ByType(typeOf<ErrorReporter>())
    } else {
      DependencyKey.ByClass(prebookingReporterClass)
    }
    val prebookingReporter = Injector.rootScope().resolve(prebookingReporterKey).get() as ErrorReporter
    // The prebooking requester resolves its own API and reporter with the same keys as the order
    // requester.
    val prebookingRequester = PrebookingRequester(prebookingScope, prebookingApi, prebookingReporter)
    val orderResultHandler = OrderResultHandler(this, rideContext)
    val orderEffect = OrderEffect(orderRideContext, orderRequester, prebookingRequester, orderResultHandler)
    val orderStore = StateBinder.store
    lifecycle.addObserver(object : ScreenLifecycleOwner.Observer {
      var release: () -> Unit = {}

      override fun onResume() {}

      override fun onStop() {
        release()
      }

      override fun onStart() {
        val typedStore = orderStore as Store<AppState, IAction>
        orderEffect.attach(typedStore)
        typedStore.sideEffects.add(OrderAction::class to orderEffect)
        release = {
          typedStore.sideEffects.remove(OrderAction::class to orderEffect)
          orderEffect.detach()
        }
      }
    })

    routePointsCell.setOnClickListener(RoutePointsClickListener(this, 1))
    observe(this, ServiceRowSelector(4, this), ServiceRowRenderer(1, this))
    // The payment row's observer (UserStateSelector, DistinctKeys(6), onPaymentMethodChange) is in.
    // (the pickup row's observer, SheetStateCallbacks(this, 1) -> ::updatePickupRow, is in)
    observe(this, RoutePointsSelector(3, this), RoutePointsRenderer(7, this))
    // The comment row (bindCommentOption), the passenger, reference and pickup time rows (updatePassengerOption,
    // updateReferenceOption, updatePickupTimeOption, their bodies from ConfirmationStateUpdater, ConfirmationActionBinder,
    // ConfirmationUpdater) are in.
    observe(this, ConfirmButtonSelectors(this, 1), SheetStateKeys(2), SheetStateRenderers(this, 1))
    observe(this, SheetStateSelector(3, this), DistinctKeys(5), SheetStateCallbacks(this, 0))
    observeNotNull(this, SheetStateKeys(1), SheetStateRenderers(this, 0))
  }
