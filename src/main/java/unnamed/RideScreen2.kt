package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.MapView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HouseRefiner
import com.ixratia.coreandroid.ui.TouchIgnoreFrameLayout
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import com.ixratia.wheely.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RideScreen2(
    val activity: BaseActivity,
    val modalViewContainer: ViewGroup,
    val rideContext: RideContext,
    viewHolder: BaseViewHolder
) : StateBinder, RideDependencies {

    // Every RideDependencies override below delegates to this resolved component.
    val component: RideDependencies
    var animator: ValueAnimator? = null
    val animationDurationMs: Long
    val mapController: ReceiverHolder
    val pickupCurrentLocationButton: FloatingActionButton
    val topStack: ViewStack<OrderState>
    val bottomStack: ViewStack<RideState>
    val dimmerView: View
    val presenter: MapViewController
    val handler: PaddingState
    val renderer: ModalContentHost<CatalogState>
    private val trackedRideMiddleware: RideActionHandler2

    init {
        // A proxy whose getters are looked up by return type in the activity's scope, on every call.
        component = InterfaceProxyFactory.create(
            RideDependencies::class.java,
            object : Supplier2<NetworkClient> {
                override fun get(): NetworkClient = findDiComponent(activity)
                    ?: throw IllegalStateException("No DIComponent found for RideScreen2")
            }
        )

        // Length of a full 0-to-1 dimmer fade. Partial fades use a share of it.
        animationDurationMs = 350L

        val mapContainerView: View = viewHolder.rootView.findViewById(R.id.map_container)
        // The `as` casts throw if the layout lacks the id or the view has a different type, so the
        // layout must provide these views.
        val mapContainer = mapContainerView as TouchIgnoreFrameLayout
        val mapViewRoot: View = viewHolder.rootView.findViewById(R.id.map)
        val mapView = mapViewRoot as MapView
        val mapTheme = MapThemeProvider.instance.themeRes()
        val scope = viewHolder.scope
        mapController = ReceiverHolder(mapView, scope, mapTheme)

        val pickupButtonView: View =
            viewHolder.rootView.findViewById(R.id.pickup_current_location)
        pickupCurrentLocationButton = pickupButtonView as FloatingActionButton

        val topContainerView: View = viewHolder.rootView.findViewById(R.id.ride_top_container)
        val topLayout = topContainerView as ViewStackFrameLayout
        // Each of the ride's three sub-states has its own top view.
        topStack = topLayout.setStack(emptyList()) { parent, state, _ ->
            when (state) {
                is OrderState.MapState -> MapTopView(rideContext, parent)
                is OrderState.BookingState -> BookingTopView(rideContext, parent)
                is OrderState.TrackingState -> ActiveRideTopView(rideContext, parent)
            }
        }

        val bottomContainerView: View =
            viewHolder.rootView.findViewById(R.id.ride_bottom_container)
        val bottomLayout = bottomContainerView as ViewStackFrameLayout
        // One sheet for each ride state. Only the active ride sheet needs the map presenter, which
        // is set further down this init, before any state reaches the stack.
        bottomStack = bottomLayout.setStack(emptyList()) { parent, state, _ ->
            when (state) {
                is RideState.Error -> RideErrorSheet(activity, modalViewContainer, parent, rideContext)
                RideState.NoViewHolder -> RideEmptySheet(rideContext, parent)
                RideState.Pickup ->
                    PickupSheetViewHolder(activity, modalViewContainer, parent, rideContext, ::stopFollowingMap)
                RideState.Confirmation -> ConfirmationSheet(activity, modalViewContainer, parent, rideContext)
                // The tracked ride's handler (its branches require the tracked order) is bound while its sheet shows.
                RideState.ActiveRide ->
                    ActiveRideSheet(activity, modalViewContainer, parent, rideContext, presenter)
                        .apply { bindMiddleware<ExtendedSetMarker>(store(), trackedRideMiddleware) }
            }
        }

        // The catalog modal is built from the screen's fields only; the state just keys it.
        renderer = ModalContentHost(viewHolder.lifecycle) { _: CatalogState ->
            RideModalView(activity, rideContext, modalViewContainer, modalViewContainer)
        }

        val lifecycleListeners = viewHolder.callbacks
        dimmerView = viewHolder.rootView.findViewById(R.id.ride_dimmer)

        val mapViewController = MapViewController(mapContainer, mapController)
        mapViewController.listener = MapGestureCallback(rideContext)
        presenter = mapViewController

        // Ties the MapView to the activity lifecycle and the holder's lifecycle listeners.
        MapViewUtils.bindMapLifecycle(mapView, activity.lifecycle, lifecycleListeners)

        val interactor = MarkerRegistry()

        val routeBinder = RouteBinder(viewHolder, mapController, interactor)

        // Tracks the heights of the top and bottom view stacks
        val insetsTracker = StackInsetsTracker(scope)
        TopStackInsetsObserver { insetsTracker.topHeight.value = it }.attach(topLayout)
        BottomStackInsetsObserver { insetsTracker.bottomHeight.value = it }.attach(bottomLayout)
        // The first height value of each stack is dropped, so no insets are applied until both
        // stacks have reported a height after layout.
        val topInsets = insetsTracker.topHeight.drop(1)
        val bottomInsets = insetsTracker.bottomHeight.drop(1)
        // Identical consecutive inset pairs are filtered out, so the tracker is not updated again
        // for the same value.
        val insets = combine(topInsets, bottomInsets) { top, bottom -> Pair(top, bottom) }.distinctUntilChanged()
        insets.onEach { insetsTracker.padding.value = it }.launchIn(scope)

        handler = PaddingState(
            mapController,
            presenter,
            routeBinder,
            bottomLayout,
            insetsTracker,
            rideContext
        )

        // The view holder must also implement StateBinder and StoreOwner, or these casts
        // throw.
        val subscriber = viewHolder as StateBinder

        // =======Side Effects=========
        val storeOwner = viewHolder as StoreOwner

        val preferences = component.getPreferences()

        val pickupLocationMiddleware = ServicesMiddleware(
            rideContext,
            preferences,
            ServicesInteractor(
                scope,
                component.userSettings(),
                ImageLoaderHolder(component.modalStateRepository())
            ),
            ErrandServicesInteractor(
                scope,
                component.userSettings(),
                component.modalStateRepository()
            )
        )
        viewHolder.bindMiddleware<MapAction>(storeOwner.store(), pickupLocationMiddleware)

        val destinationMiddleware = RideGeocoderMiddleware(
            rideContext,
            RideCallbacks(
                scope,
                component.prefillProvider(),
                component.appConfig().rideSettings.refreshIntervalMs
            )
        )
        viewHolder.bindMiddleware<MapAction>(storeOwner.store(), destinationMiddleware)

        // The ride's route: fetched again on each route change, for the map to draw.
        val routeSync = RouteSync(rideContext, RouteController(scope, component.rideEventsRepository()))
        viewHolder.bindMiddleware<HasRoute>(storeOwner.store(), routeSync)

        val rideEventsMiddleware = RideEventsMiddleware(
            rideContext,
            RideEventChecker(
                scope,
                component.rideEventsRepository()
            )
        )
        viewHolder.bindMiddleware<RideEventAction>(storeOwner.store(), rideEventsMiddleware)

        val catalogReducer = com.ixratia.app.architecture.screens.home.ride.catalog.RideCatalogReducer(
            rideContext,
            component.errorMessagesProvider(),
            component.currentFacadeDataProvider()
        )
        viewHolder.bindMiddleware<ScreenContract>(storeOwner.store(), catalogReducer)
        // The screen shown (ScreenShown) on each resume, once the catalog's reducer above is attached.
        viewHolder.callbacks.add(object : BaseViewHolder.LifecycleCallbacks {
            override fun onDestroy() {}

            override fun onResume2() = storeOwner.store().onReceive(ScreenShown)
        })

        val locationPickerMiddleware = LocationPickerMiddleware(
            rideContext,
            LocationResolveInteractor(
                scope,
                component.prefillProvider(),
                component.currentFacadeDataProvider()
            ),
            HouseRefiner(
                scope,
                component.prefillProvider()
            )
        )
        viewHolder.bindMiddleware<RoutePoint>(storeOwner.store(), locationPickerMiddleware)
        // The cluster zones sheet's picks reach the same middleware while it is bound.
        viewHolder.callbacks.add(object : BaseViewHolder.LifecycleCallbacks {
            override fun onDestroy() {}

            override fun onResume2() {
                storeOwner.store().middlewares.add(ClusterZonesAction::class to locationPickerMiddleware)
            }

            override fun onPause2() {
                storeOwner.store().middlewares.remove(ClusterZonesAction::class to locationPickerMiddleware)
            }
        })

        val activeOrderMiddleware = ActiveOrderMiddleware(
            rideContext,
            ActiveOrderStateChecker(
                scope,
                component.rideEventsRepository()
            )
        )
        viewHolder.bindMiddleware<ActiveOrderAction>(storeOwner.store(), activeOrderMiddleware)

        val rideStateMiddleware = RideStateMiddleware(rideContext)
        viewHolder.bindMiddleware<RideStateAction>(storeOwner.store(), rideStateMiddleware)

        // The confirmation's ASAP time row (ScreenAction4.SelectPickupTimeOption) opens the time choice for this ride.
        viewHolder.bindMiddleware<PickupTimeOptionMarker>(storeOwner.store(), RideReducer2(rideContext, preferences))

        // The rebook middleware (ReorderReducer: a history rebook or a driver found again becomes a RebookRide of the
        // primary ride, RideContext.Default) is bound only for the primary ride context. Other contexts never
        // handle RideEffect.
        if (rideContext is RideContext.Primary) {
            val primaryRideMiddleware = ReorderReducer()
            viewHolder.bindMiddleware<RideEffect>(storeOwner.store(), primaryRideMiddleware)
        }

        val destinationPickerMiddleware = RideCatalogReducer(
            rideContext,
            component.currentFacadeDataProvider()
        )
        viewHolder.bindMiddleware<PickerEffect>(storeOwner.store(), destinationPickerMiddleware)

        // The add row's Google Pay gate (the first commit's RideActionHandler2 is handed one): it asks the activity
        // scope's Google Pay service and dispatches through this screen.
        val googlePayGate = GooglePayGate(ScopedGooglePayInteractor(activity, scope), this)
        val rideContextMiddleware = RideActionHandler(rideContext, googlePayGate)
        viewHolder.bindMiddleware<RideContextAction>(storeOwner.store(), rideContextMiddleware)

        // The tracked ride's actions (the active ride sheet's and its edit sheet's: plate, call, comment, reference,
        // payment, route), which RideActionHandler2 casts to ExtendedSetMarker; it asks the services the way the
        // services middleware above does and adds cards through the same Google Pay gate. It is bound with the active
        // ride sheet (the bottom stack above), so only while the ride is tracked.
        trackedRideMiddleware = RideActionHandler2(
            rideContext,
            activity,
            ServicesInteractor(scope, component.userSettings(), ImageLoaderHolder(component.modalStateRepository())),
            googlePayGate
        )

        val activityRideMiddleware = PaymentErrorHandler(activity, rideContext)
        viewHolder.bindMiddleware<ActionMarker>(storeOwner.store(), activityRideMiddleware)

        val globalEventsMiddleware = GlobalEventsMiddleware()
        viewHolder.bindMiddleware<GlobalActions.Session>(storeOwner.store(), globalEventsMiddleware)

        // =======Side Effects End=========
        subscriber.observeDistinct(
            viewHolder,
            { state: AppState -> bottomState(state) },
            { it },
            ::handleBottomStateChanges
        )

        subscriber.observeDistinct(
            viewHolder,
            { state: AppState -> state.getRideState(rideContext) },
            { it?.let { subState -> subState::class } },
            { it?.let { subState -> handleSubStateChanges(subState) } }
        )

        // Written from its caller (the first commit's observer of the catalog is lost; the renderer above
        // is keyed by the catalog state): the ride's catalog opens the catalog modal while it is there,
        // and its absence closes it. Only its coming and going reach the renderer: the sheet follows the
        // catalog's changes itself.
        subscriber.observeDistinct(
            viewHolder,
            { state: AppState -> state.getRideCatalog(rideContext) },
            { it != null },
            renderer::show
        )

        subscriber.observe(
            viewHolder,
            ::canShowMapControls,
            ::showMapControls
        )

        // The dimmer shows while the tracked ride of this context asks for it.
        subscriber.observe(
            viewHolder,
            { state: AppState -> state.getTrackingState(rideContext)?.showDimmer == true },
            ::animateDimmerVisibility
        )
    }

    override val state: AppState
        get() = store().state

    /**
     * The pickup sheet's hook (the first commit's MultiActionTask case 7): while the map controller
     * is visible it stops following the map: no longer visible, its position job replaced by one
     * that halts the camera (the case's StopCameraIfMoving over the map's camera events, lost: the
     * running animation is stopped), and the state dispatched again for the new flags.
     */
    private fun stopFollowingMap() {
        val mapViewController = presenter
        if (mapViewController.isVisible) {
            mapViewController.isVisible = false
            mapViewController.positionJob.cancel()
            mapViewController.positionJob = mapViewController.mapWrapper.cameraFlow
                .onEach { it.stopAnimation() }
                .launchIn(mapViewController.scope)
            mapViewController.dispatchStateIfNeeded(
                mapViewController.isVisible,
                mapViewController.isLocked,
                mapViewController.isCameraIdle
            )
        }
    }

    /**
     * Written from its callers (the first commit's HolderReactions case 19 is lost): the map's own
     * control, the current-location button, shows while canShowMapControls is true; null (no home
     * screen) leaves it as it is.
     */
    private fun showMapControls(show: Boolean?) {
        if (show == null) return
        pickupCurrentLocationButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Written from its callers (the first commit's SyncStateAction is lost; unbindViewModel resets
     * the ticker's time and removes its pending tick): each new state re-arms the smart-fitting
     * tick, which fires once the state has been still for ProgressTimer.timeout.
     */
    private fun armSmartFitting(binder: PaddingState) {
        val ticker = binder.timer
        ticker.handler.removeCallbacks(ticker.scheduler)
        ticker.startedAt = java.time.Instant.now()
        ticker.handler.postDelayed(ticker.scheduler, ProgressTimer.timeout.inWholeMilliseconds)
    }

    /**
     * Shows the new ride sub-state in the top stack and picks a transition from the pair (current,
     * new). The sub-state is the ride's OrderState (LambdaDispatch case 6 selects it, and the top
     * stack's RendererFactory builds a view for each of its three cases): the map with the pickup
     * pin (MapState) is the idle one, booking expands the top view, tracking collapses it.
     */
    private fun handleSubStateChanges(subState: OrderState) {
        val isIdle = subState is OrderState.MapState
        // The camera listeners of booking and tracking wait in RideScreen2.2.kt (src/pending).
        // This must run before topStack.push, because topStack.peek() still has to return the
        // previous sub-state here.
        val transition =
            if (topStack.peek() !is OrderState.MapState && subState !is OrderState.BookingState) {
                if (topStack.peek() !is OrderState.BookingState && !isIdle) {
                    StackTransitions.standard
                } else {
                    CollapseTransition
                }
            } else {
                ExpandTransition
            }
        topStack.push(subState, transition)
        // The pickup button is hidden for any non-Idle sub-state and is never shown again in this
        // method.
        if (!isIdle) {
            if (pickupCurrentLocationButton.visibility == View.VISIBLE) {
                pickupCurrentLocationButton.visibility = View.GONE
            }
        }
    }

    /**
     * Null without a home screen. False when this context's ride is not on the map or is picking a
     * pickup time. Otherwise true when no modal shows, when the modal is rate or cancellation
     * reasons, or when the modal's ride is on the map.
     */
    private fun canShowMapControls(state: AppState): Boolean? {
        val home = state.entryState() ?: return null
        val mapState = state.getRideState(rideContext) as? OrderState.MapState
        if (mapState == null || mapState.modalState is OrderStepState.PickupTimePicker) {
            return false
        }
        val modal = home.modalState
        val modalRideOnMap = home.modalRideState?.rideState?.subState is OrderState.MapState
        return modal == null ||
            modal is ScreenState5.Rate ||
            modal is ScreenState5.CancellationReasons ||
            modalRideOnMap
    }

    /**
     * The tracked order of this context: its id, whether no modal covers it, its status and
     * whether it is a guest journey. Null without a home screen, EMPTY without a tracked ride or
     * without the order among the active ones.
     */
    private fun trackedRideInfo(state: AppState): RideInfo? {
        val home = state.entryState() ?: return null
        val hasModal = home.modalState != null
        val storedTracking = home.modalRideState?.rideState?.subState as? OrderState.TrackingState
        // The live ride state for this ride context takes priority over the tracking state
        // stored in the modal ride state.
        val tracking = state.getRideState(rideContext) as? OrderState.TrackingState
            ?: storedTracking
            ?: return RideInfo.EMPTY
        val order = state.getOrderTariff()?.activeOrders?.firstOrNull { it.id == tracking.orderId }
            ?: return RideInfo.EMPTY
        // A modal on the home screen with no stored tracking state hides the ride as the tracking
        // state's own modal does.
        val covered = tracking.modalState != null || (hasModal && storedTracking == null)
        return RideInfo(order.id, !covered, order.status, order.isGuestJourney())
    }

    /**
     * Written from its callers (the first commit's selector for the bottom stack, ScreenSelectors
     * case 13, is lost; handleBottomStateChanges reads its pair): the sheet for this context's ride
     * sub-state (none without a ride: NoViewHolder; on the map: Pickup; booking: Confirmation;
     * tracked: ActiveRide) with the order step the map shows; on the map, the ride's error
     * (getRideError: its services found no coverage) shows the error sheet instead of the pickup's.
     */
    private fun bottomState(state: AppState): Pair<RideState, OrderStepState?> {
        val subState = state.getRideState(rideContext)
        val sheet = when (subState) {
            null -> RideState.NoViewHolder
            is OrderState.MapState -> state.getRideError(rideContext)?.first ?: RideState.Pickup
            is OrderState.BookingState -> RideState.Confirmation
            is OrderState.TrackingState -> RideState.ActiveRide
        }
        return Pair(sheet, (subState as? OrderState.MapState)?.modalState)
    }

    /**
     * Shows the new ride state in the bottom stack. A Delivery order step leaves the stack as it
     * is. Moves between no sheet and the active ride sheet cross-fade, Pickup to Confirmation and
     * back use the sheet pair, other moves between two sheets use the default transition, and any
     * other move into or out of no sheet fades.
     */
    private fun handleBottomStateChanges(states: Pair<RideState, OrderStepState?>) {
        val (nextState, orderStep) = states
        if (orderStep is OrderStepState.Delivery) {
            return
        }
        val current = bottomStack.peek()
        val fromNone = current is RideState.NoViewHolder
        val transition: ViewTransitionFactory? =
            if (fromNone && nextState is RideState.ActiveRide ||
                current is RideState.ActiveRide && nextState is RideState.NoViewHolder
            ) {
                CrossFadeTransition
            } else if (!fromNone && nextState !is RideState.NoViewHolder) {
                if (current is RideState.Pickup && nextState is RideState.Confirmation) {
                    SheetTransitionFactory
                } else if (current is RideState.Confirmation && nextState is RideState.Pickup) {
                    ReverseSheetTransition
                } else if (current != null) {
                    UiHelpers.DEFAULT_TRANSITION
                } else {
                    null
                }
            } else {
                FadeInOutTransition()
            }
        bottomStack.push(nextState, transition)
    }

    /**
     * Fades the dimmer toward fully shown or hidden. The duration scales with how far alpha still
     * has to travel, so a fade reversed midway keeps the same speed. With alpha 0.4 and 350 ms,
     * showing takes (1 - 0.4) * 350 = 210 ms and hiding takes 0.4 * 350 = 140 ms.
     */
    private fun animateDimmerVisibility(visible: Boolean) {
        val duration = animationDurationMs
        val dimmer = dimmerView
        if (visible) {
            // Cancels the running fade first so two animators never write alpha at once. The new
            // one starts from the alpha the old one reached.
            animator?.cancel()

            val animateToVisible = ValueAnimator.ofFloat(dimmer.alpha, 1.0F)
            animateToVisible.addUpdateListener(FadeAnimatorListener(this))
            animateToVisible.addListener(DimmerFadeInListener(this))
            // Already at alpha 1.0 this gives 0 ms, which finishes at once instead of replaying a
            // full fade.
            animateToVisible.duration = ((1.0F - dimmer.alpha) * duration).toLong()
            animateToVisible.start()

            animator = animateToVisible
        } else {
            animator?.cancel()

            val animateToInvisible = ValueAnimator.ofFloat(dimmer.alpha, 0.0F)
            animateToInvisible.addUpdateListener(FadeAnimatorListener(this))
            animateToInvisible.addListener(AnimatorEndHide(this))
            // Already at alpha 0.0 this gives 0 ms.
            animateToInvisible.duration = (dimmer.alpha * duration).toLong()
            animateToInvisible.start()

            animator = animateToInvisible
        }
    }

    /**
     * Starts every collector that keeps the map, route, camera and pins in step with the store
     * state.
     */
    fun bindViewModel() {
        val context = rideContext
        // The context is dispatched before any collector starts, so the first state they see
        // already carries it.
        dispatch(RideAction.SetContext(context))
        val store = StateBinder.DEFAULT.appStore()
        val binder = handler
        val stateFlow = store.select { it }
        val distinctState = stateFlow.distinctUntilChanged()
        val binderScope = binder.scope
        // Collectors started in binderScope stop when unbindViewModel cancels that scope.
        distinctState.onEach { armSmartFitting(binder) }.launchIn(binderScope)

        val mapViewController = binder.mapViewController
        mapViewController.layout.setOnTouchListener(PressToggleTouchListener(mapViewController))
        val gestureTracker = mapViewController.gestureTracker
        gestureTracker.enabled = true
        gestureTracker.update()

        // Map padding is rebuilt from three sources: inset changes, a padding-related slice of
        // state, and layout changes. The first inset and layout values are dropped, like the stack
        // heights above. (The helpers are written in RideMapBindings.kt; the mode, map-style,
        // selection, map-click and route-animation collectors wait in RideScreen2.2.kt.)
        val insetChanges = binder.insets.padding.drop(1)
        val paddingState = FlowMapper(stateFlow, binder).distinctUntilChanged()
        val layoutChanges = binder.layoutChanges.drop(1)
        val combinedPadding = combine(insetChanges, paddingState, layoutChanges, ::mapPadding)
        val distinctPadding = combinedPadding.filterNotNull().distinctUntilChanged()
        val dispatcher = Dispatchers.Default
        // Padding and target are computed on the computation dispatcher. Only the final camera
        // action is collected in binderScope.
        val padding = distinctPadding.flowOn(dispatcher)
        val cameraTarget = stateFlow.map { rideCameraTarget(it, binder.rideContext) }.distinctUntilChanged().flowOn(dispatcher)
        // The smart-fitting tick (a new smartMapFittingTriggeredTime) fits the camera again.
        val targetKeys = stateFlow.mapNotNull { it.getRideDetails(binder.rideContext) }
            .distinctUntilChangedBy { it.smartMapFittingTriggeredTime }
        val target = combine(cameraTarget, targetKeys) { points, _ -> points }.flowOn(dispatcher)
        val cameraUpdates = combine(padding, target, ::CameraFit).distinctUntilChanged()
        val filteredUpdates = cameraUpdates.filter { it.points != null }
        val cameraFlow = filteredUpdates.flowOn(dispatcher)
        cameraFlow.onEach { binder.applyCameraFit(it) }.launchIn(binderScope)

        val pickupPins = stateFlow.map { ridePickup(it, binder.rideContext) }.distinctUntilChanged()
        pickupPins.onEach { binder.showPickupPin(it) }.launchIn(binderScope)
        val dropoffPins = stateFlow.map { rideDropoff(it, binder.rideContext) }.distinctUntilChanged()
        dropoffPins.onEach { binder.showDropoffPin(it) }.launchIn(binderScope)
        val markers = stateFlow.map { rideCars(it, binder.rideContext) }.distinctUntilChanged()
        markers.onEach(binder::updateMapMarkers).launchIn(binderScope)

        // The route is drawn once the camera has come to rest on the ready map.
        val routes = stateFlow.map { rideRoute(it, binder.rideContext) }
        val routeCamera = combine(routes, binder.mapController.cameraIdle) { route, idle -> route.takeIf { idle } }
            .filterNotNull().distinctUntilChanged()
        routeCamera.onEach { binder.drawRoute(it) }.launchIn(binderScope)

        // The store is set last, after all collectors are running. unbindViewModel sets it back to
        // null.
        binder.store = store
    }

    /**
     * Undoes bindViewModel and stops the running dimmer fade.
     */
    fun unbindViewModel() {
        animator?.cancel()
        // Removes every camera listener added by handleSubStateChanges.
        mapController.listeners.clear()

        val binder = handler
        // Stops all collectors launched in binderScope by bindViewModel.
        binder.scope.cancel()
        val ticker = binder.timer
        // The last tick is reset to a zero timestamp and the pending tick is removed, so the
        // ticker stays idle until it is driven again.
        ticker.startedAt = java.time.Instant.EPOCH
        ticker.handler.removeCallbacks(ticker.scheduler)
        // The cancel action is invoked and then nulled, so a second unbind does not invoke it
        // again.
        binder.cancelAction?.invoke()
        binder.cancelAction = null
        binder.store = null

        val routeBinder = binder.routeBinder
        val routeAnimator = routeBinder.routeAnimator
        routeAnimator.pathRenderer.overlay.clear()
        val animation = routeAnimator.animation
        // The running flag is cleared and both jobs are cancelled, then the queued frames are
        // dropped.
        animation.running = false
        animation.loopJob.cancel(null)
        animation.fadeJob.cancel(null)
        animation.frames.clear()
        routeBinder.routeLayer.clear()
        routeBinder.pinLayer.clear()
        routeBinder.updateJob.cancel(null)
        // Each marker is removed from the map before its reference is nulled.
        routeBinder.pickupMarker?.remove()
        routeBinder.pickupMarker = null
        routeBinder.dropoffMarker?.remove()
        routeBinder.dropoffMarker = null
        routeBinder.clearOverlays()
        val markerRegistry = routeBinder.markerRegistry
        for (entry in markerRegistry.entries.values.toList()) {
            markerRegistry.remove(entry)
        }
        markerRegistry.entries.clear()

        val mapViewController = binder.mapViewController
        val gestureTracker = mapViewController.gestureTracker
        // update() is needed to apply the disabled flag, as it was for enabling in bindViewModel.
        gestureTracker.enabled = false
        gestureTracker.update()
        mapViewController.scope.cancel()
        // With the listener gone, touches no longer reach the unbound controller.
        mapViewController.layout.setOnTouchListener(null)
        mapViewController.gestureJob.cancel(null)
    }

    override fun currentFacadeDataProvider() =
        component.currentFacadeDataProvider()

    override fun rideEventsRepository() =
        component.rideEventsRepository()

    override fun userSettings() =
        component.userSettings()

    override fun prefillProvider() =
        component.prefillProvider()

    override fun getPreferences() =
        component.getPreferences()

    override fun errorMessagesProvider() =
        component.errorMessagesProvider()

    override fun modalStateRepository() =
        component.modalStateRepository()

    override fun appConfig() =
        component.appConfig()

    // Registers the middleware with the store for the action type A while the view holder is started
    private inline fun <reified A : Any> BaseViewHolder.bindMiddleware(
        rideStore: ReduxStore<*, *>,
        middleware: Middleware
    ) {
        // Ties the middleware to the holder lifecycle. It gets actions only between onResume and
        // onPause, and a later onResume registers it again.
        callbacks.add(object : BaseViewHolder.LifecycleCallbacks {

            // A no-op at first, so an onPause that comes before any onResume removes nothing.
            var unsubscriber: () -> Unit = {}

            // Nothing to do on destroy, because onPause has already unregistered the middleware.
            override fun onDestroy() {

            }

            override fun onPause2() {
                unsubscriber()
            }

            override fun onResume2() {
                // Attached before it is added to the list, so it is ready before the store hands
                // it an action.
                middleware.attach(rideStore)
                rideStore.middlewares.add(A::class to middleware)
                // The teardown removes the entry before detaching, so no action reaches a detached
                // middleware.
                unsubscriber = {
                    rideStore.middlewares.remove(A::class to middleware)
                    middleware.detach()
                }
            }
        })
    }
}

// Written from its caller: RideScreen2, which hands the ride's RideActionHandler a Google Pay gate (the first commit's
// gate asks an IAddCardGooglePayInteractor its module binds over the activity scope's Google Pay service).
/** Asks the Google Pay service of the activity's scope, looked up on every event, whether it can pay. */
private class ScopedGooglePayInteractor(
    private val context: android.content.Context,
    private val scope: kotlinx.coroutines.CoroutineScope,
) : EventListener2 {
    override fun onEvent(event: (kotlin.Result<Boolean>) -> Unit) {
        val googlePay = (findDiComponent(context) ?: throw IllegalStateException("No DIComponent found for RideScreen2"))
            .request(keyOf<GooglePayService>()).get() as GooglePayService
        ComposedRepository(scope, googlePay).onEvent(event)
    }
}
