// The rest of ConfirmationSheet (src/main/java/unnamed/ConfirmationSheet.kt), as the first commit wrote it:
// these parts name types no file holds, and wait here until they exist. In the build: the views, the
// insets, the pickup row tap (pendingEffect: CatalogAction.Open(ctx, RequestedFrom.Confirmation) is
// CatalogRequested(ctx, PickupRoutePoint)), the see-all tap (BookingEvent.OpenSeeAll), the route point add
// tap (ClickDispatcher2 case 2: Interactor.Interaction(ctx, OtherRoutePoints(true)) is CatalogRequested),
// the payment row (onPaymentMethodChange: PaymentMethodModel is PaymentMethod, RideNavigation.OpenPaymentMethods
// is UiAction.SelectPaymentMethodForConfirmation, ConfirmationIntent.AddPaymentMethod is BookingEvent.OpenAddCard),
// updateEssentialsLabel, and ConfirmationIntent.Opened on each show.
// Waiting (in no file): LifecycleLazy, RoutePointsModal, ConfirmationModal.*, PaymentModal.Payer/Confirm,
// the nine XModalFactory lambdas, AddressFormatter, PickupRowUpdater, PaymentRowUpdater, ConfirmButtonUpdater,
// PickupOptionFormatter, ServiceOptionFormatter, RouteOptionFormatter, CommentOptionFormatter,
// EssentialsFormatter, Preferences, ServicesRepository, ServiceSelectionEffect/Handler/Action,
// ServiceAvailabilityLoader, PaymentMethodEffect, PaymentAction.Select, RouteEffect, RouteAction,
// ConfirmationPreferencesEffect, ConfirmationIntent.Update/ChoosePickupTime, OrdersApi, ErrorReporter, Injector,
// OrderRequester, PrebookingRequester, OrderResultHandler, OrderEffect, ScreenLifecycleOwner.Observer,
// ReduxStore.sideEffects, screenScope, the observers' selector/renderer lambdas (ServiceRowSelector,
// RoutePointsSelector, CommentStateSelector, PassengerStateSelector, ReferenceStateSelector, PickupTimeSelector,
// ConfirmButtonSelectors, SheetStateSelector/Keys/Renderers/Callbacks, DistinctKeys, UserStateSelector),
// GeocodingStatus, PickupRowModel, formatSite, geocodedPlace, hasLocations, RideNavigation.OpenPickupEditor/
// OpenSchedulePicker, LocationPicker.Params, RoutePointType, PickerTarget, ConfirmButtonModel, the first
// commit's ConfirmButtonState fields (serviceState, requestState, pickup, now, isRequesting, isScheduled,
// isWelcomeBoardSelected; the build's ConfirmButtonState has other fields), selectedServiceOffer,
// unavailable*LongText, AppNavigation.OpenMembership, MembershipEntryPoint, TimePicker.Config,
// SchedulePicker.Params, canHaveWelcomeBoard, pickerTargetOf, confirmRideAction, formatAvailableAt, and the
// click lambdas RoutePointsClickListener (lost), ConfirmButtonClickListener (ClickHandler5 case 0 over a model
// with disableOnClick/destination).

  lateinit var routePointsModal: LifecycleLazy<RoutePointsModal>

  val paymentFormatter = PaymentViewModel(ClientService(context))
  val paymentRowPresenter = PaymentRowUpdater(rideContext)
  val locationPresenter: PickupRowUpdater
  val ridePresenter: PassengerOrdersPresenter

  init {
    val pickupFormatterClass = AddressFormatter::class
    // A class registered in SerializableTypeRegistry.SUPPORTED_TYPES is looked up by its full type; any other class
    // is looked up by its class. The same rule is repeated for every dependency below.
    val pickupFormatterKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(pickupFormatterClass)) {
      DependencyKey.ByType(typeOf<AddressFormatter>())
    } else {
      DependencyKey.ByClass(pickupFormatterClass)
    }
    // This resolves from the screen's own scope. OrdersApi and ErrorReporter further down come
    // from the root scope instead.
    val pickupAddressFormatter = scope.resolve(pickupFormatterKey).get() as AddressFormatter
    locationPresenter = PickupRowUpdater(context, pickupAddressFormatter)

    val rideFormatterClass = AddressFormatter::class
    val rideFormatterKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(rideFormatterClass)) {
      DependencyKey.ByType(typeOf<AddressFormatter>())
    } else {
      DependencyKey.ByClass(rideFormatterClass)
    }
    val rideAddressFormatter = scope.resolve(rideFormatterKey).get() as AddressFormatter
    ridePresenter = PassengerOrdersPresenter(context, rideAddressFormatter)
  }

  val buttonFormatter        = ConfirmButtonUpdater(rideContext, context)
  val pickupFormatter        = PickupOptionFormatter(rideContext, context)
  val serviceFormatter       = ServiceOptionFormatter(rideContext, context)
  val routeFormatter         = RouteOptionFormatter(rideContext, context)
  val commentFormatter       = CommentOptionFormatter(rideContext, context)
  val essentialsFormatter    = EssentialsFormatter(rideContext, context)

  val activeServiceFlow =
    LifecycleLazy<ConfirmationModal.ActiveService>(lifecycle, ActiveServiceModalFactory(6, this))
  val timeFlow =
    LifecycleLazy<ConfirmationModal.Time>(lifecycle, TimeModalFactory(5, this))
  val passengerFlow =
    LifecycleLazy<ConfirmationModal.Passenger>(lifecycle, PassengerModalFactory(1, this))
  val referenceFlow =
    LifecycleLazy<ConfirmationModal.Reference>(lifecycle, ReferenceModalFactory(3, this))
  val commentFlow =
    LifecycleLazy<ConfirmationModal.Comment>(lifecycle, CommentModalFactory(5, this))
  val pickupTimeFlow =
    LifecycleLazy<ConfirmationModal.PickupTime>(lifecycle, PickupTimeModalFactory(3, this))
  val chauffeurFlow =
    LifecycleLazy<ConfirmationModal.Chauffeur>(lifecycle, ChauffeurModalFactory(4, this))
  val payerFlow =
    LifecycleLazy<PaymentModal.Payer>(lifecycle, PayerModalFactory(4, this))
  val confirmFlow =
    LifecycleLazy<PaymentModal.Confirm>(lifecycle, ConfirmModalFactory(6, this))

  // Action dispatched from the pickup row; replaced whenever the pickup site changes.

  /**
   * The delegate has no backing field, so every read of preferences runs a fresh lookup in the
   * screen's scope.
   */
  private val preferences: Preferences by object : ReadOnlyProperty<Any, Preferences> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Preferences {
      val screen: BaseScreen = this@ConfirmationSheet
      val preferencesClass = Preferences::class
      val preferencesKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(preferencesClass)) {
        DependencyKey.ByType(typeOf<Preferences>())
      } else {
        DependencyKey.ByClass(preferencesClass)
      }
      return screen.scope.resolve(preferencesKey).get() as Preferences
    }
  }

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
    observe(this, UserStateSelector(1), DistinctKeys(6), ::onPaymentMethodChange)
    observe(this, SheetStateCallbacks(this, 1), ::updatePickupRow)
    observe(this, RoutePointsSelector(3, this), RoutePointsRenderer(7, this))
    observe(
      this, CommentStateSelector(10, this), CommentKey(4),
      CommentOptionReference(
        1, this, ConfirmationSheet::class.java, "updateCommentOption",
        "updateCommentOption(Lcom/ixratia/app/architecture/screens/home/ride/RideSubState\$Confirmation;)V", 0
      )
    )
    observe(
      this, PassengerStateSelector(3, this), PassengerKey(3),
      PassengerOptionReference(
        1, this, ConfirmationSheet::class.java, "updatePassengerOption",
        "updatePassengerOption(Lcom/ixratia/app/architecture/screens/home/ride/RideSubState\$Confirmation;)V", 0
      )
    )
    observe(
      this, ReferenceStateSelector(5, this), ReferenceKey(4),
      ReferenceOptionReference(
        1, this, ConfirmationSheet::class.java, "updateReferenceOption",
        "updateReferenceOption(Lcom/ixratia/app/architecture/screens/home/ride/RideSubState\$Confirmation;)V", 0
      )
    )
    observe(
      this, PickupTimeSelector(1, this),
      PickupTimeOptionReference(
        1, this, ConfirmationSheet::class.java, "updatePickupTimeOption",
        "updatePickupTimeOption(Lcom/ixratia/app/architecture/screens/home/ride/confirmation/PickupTimeOptionData;)V",
        0
      )
    )
    observe(this, ConfirmButtonSelectors(this, 1), SheetStateKeys(2), SheetStateRenderers(this, 1))
    observe(this, SheetStateSelector(3, this), DistinctKeys(5), SheetStateCallbacks(this, 0))
    observe(this, ConfirmButtonSelectors(this, 0), ::updateConfirmButton)
    observeNotNull(this, SheetStateKeys(1), SheetStateRenderers(this, 0))
  }

  private fun updatePickupRow(state: SiteState) {
    val updater = locationPresenter
    val status = state.status
    val site = state.site
    val model: PickupRowModel
    // A Resolved status without a site does not take this branch. It falls through to the "add
    // pickup" title.
    if (site != null && status is GeocodingStatus.Resolved) {
      val (title, subtitle) = formatSite(site, updater.addressFormatter)
      model = PickupRowModel(12, title, subtitle, false)
    } else {
      val context = updater.context
      // PinMoved and NotFound share a title. Only PinMoved shows the accessory.
      if (status is GeocodingStatus.PinMoved) {
        val title = context.getString(R.string.location_picker_go_to_pin_site)
        model = PickupRowModel(2, title, null, true)
      } else if (status is GeocodingStatus.NotFound) {
        val title = context.getString(R.string.location_picker_go_to_pin_site)
        model = PickupRowModel(14, title, null, false)
      } else {
        val title = context.getString(R.string.location_picker_add_pickup)
        model = PickupRowModel(14, title, null, false)
      }
    }
    val cell = pickupCell
    cell.showLeftIcon = model.showLeftIcon
    cell.title = model.title
    val subtitle = model.subtitle
    cell.subtitle = subtitle
    // A null or blank subtitle hides the subtitle line.
    cell.showSubtitle = !subtitle.isNullOrBlank()
    cell.showAccessory = model.showAccessory
    val place = state.geocodedPlace()
    // The pickup row opens the editor only for a geocoded place that has locations. In every other
    // case it falls back to the catalog action.
    pendingEffect = if (place != null && hasLocations(place)) {
      RideNavigation.OpenPickupEditor(
        LocationPicker.Params(rideContext, RoutePointType.PICKUP, PickerTarget.Pickup, false, true),
        place
      )
    } else {
      CatalogAction.Open(rideContext, RequestedFrom.Confirmation)
    }
  }

  /**
   * The checks run in priority order: loading or missing data first, then members-only, then label
   * availability, then time availability, then the time-mode choices.
   */
  private fun updateConfirmButton(state: ConfirmButtonState) {
    val updater = buttonFormatter
    val offer = selectedServiceOffer(state.serviceState)
    // The button is enabled only when isRequesting is exactly false.
    val enabled = state.isRequesting == false
    val isLoading = state.requestState is LoadState.Loading
    val context = updater.context
    val pickup = state.pickup
    val model: ConfirmButtonModel
    // While a request is loading, or when there is no selected offer or pickup, the button is
    // disabled and shows the loading title.
    if (!isLoading && offer != null && pickup != null) {
      if (forMembersOnly(offer.service)) {
        val title = unavailableMembersOnlyLongText(offer, context)
        val action = AppNavigation.OpenMembership(MembershipEntryPoint.RideConfirmation)
        // A members-only service keeps the button enabled even during a request, because its
        // action is navigation to membership, not a ride request.
        model = ConfirmButtonModel(title = title, enabled = true, action = action, showIcon = true)
      } else if (!offer.service.isAvailableByLabels()) {
        val title = unavailableByLabelsLongText(offer, context)
        model = ConfirmButtonModel(title = title, enabled = false)
      } else if (offer.isUnavailable()) {
        val title = unavailableByTimeLongText(offer, context)
        model = ConfirmButtonModel(title = title, enabled = false)
      } else {
        val acceptsOnlyAsap = offer.acceptsOnlyAsap()
        val updaterRideContext = updater.rideContext
        // An ASAP-only offer ignores any chosen pickup time or schedule.
        if (acceptsOnlyAsap) {
          val title = context.getString(R.string.confirmation_request_button_asap)
          val action = if (enabled) confirmRideAction(updaterRideContext) else null
          model = ConfirmButtonModel(title = title, enabled = enabled, action = action, accented = enabled)
        } else if (state.pickupTime == null && !state.isScheduled) {
          // A prebooking-only offer cannot be requested now. The button asks for a time, and the
          // subtitle shows when the offer is next available, relative to state.now.
          if (offer.acceptsOnlyPrebookings()) {
            val title = context.getString(R.string.location_picker_choose_time)
            val subtitle = context.getString(
              R.string.location_picker_available_at,
              formatAvailableAt(context, offer, state.now)
            )
            var action: ScreenAction? = null
            if (enabled) {
              val canHaveWelcomeBoard = canHaveWelcomeBoard(pickup.place())
              val target = pickerTargetOf(pickup)
              val pickerConfig = TimePicker.Config(null, target, true, true, 3)
              // Pickups that can have a welcome board go through the ChoosePickupTime intent,
              // which carries the current welcome-board choice. Other pickups open the schedule
              // picker directly.
              action = if (canHaveWelcomeBoard) {
                ConfirmationIntent.ChoosePickupTime(updaterRideContext, state.isWelcomeBoardSelected, pickerConfig)
              } else {
                RideNavigation.OpenSchedulePicker(SchedulePicker.Params(updaterRideContext, false, pickerConfig))
              }
            }
            model = ConfirmButtonModel(title, subtitle, enabled, action)
          } else {
            val title = context.getString(R.string.confirmation_request_button_asap)
            val action = if (enabled) confirmRideAction(updaterRideContext) else null
            // Unlike the other request titles, this one is never accented.
            model = ConfirmButtonModel(title = title, enabled = enabled, action = action)
          }
        } else {
          // A pickup time or schedule is set, so the button requests a prebooking.
          val title = context.getString(R.string.confirmation_request_button_prebooking)
          val action = if (enabled) confirmRideAction(updaterRideContext) else null
          model = ConfirmButtonModel(title = title, enabled = enabled, action = action, accented = enabled)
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
    // The listener receives the whole model. When the button is disabled, its action is null.
    button.setOnClickListener(ConfirmButtonClickListener(model, 0, this))
  }
