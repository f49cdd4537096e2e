package unnamed

import kotlinx.coroutines.CoroutineScope

// The rest of RideScreen2 (the first commit's lines, moved out of src/main/java/unnamed/RideScreen2.kt so that the
// ride view builds without them). Each part goes back into RideScreen2 where its comment says once what it names
// compiles: the sheets (RideErrorSheet, PickupSheetViewHolder, ActiveRideSheet and
// ConfirmationSheet are in; so is ActiveRideTopView), and the lost helpers of the observers and
// of bindViewModel not yet written (StateSelectors/StateMappers/StateReactions, ValueSelectors/HolderCallbacks, FieldMappers/
// HolderUpdates, SliceSelectors/SliceMappers/SliceReactions, BoundLambdas/ScreenCallbacks, CameraUpdater/
// StoreSelectors/CameraUpdateReaction, ExpandedCameraListener/CollapsedCameraListener, MapViews,
// RouteAnimationLoop, RouteInputsCombiner, RouteUpdateAction, RouteErrorHandler, MapClickAction,
// CameraPositionAction, SelectingFlow/SelectionAction, ModeSource/ModeKeySelectors/ModeSwitcher/ModeAction,
// MapStyleSource/MapStyleAction).

internal fun RideScreen2.pendingInit(viewHolder: BaseViewHolder, scope: CoroutineScope, storeOwner: StoreOwner, subscriber: StateBinder) {
    // =======Side Effects End=========, the observers: after the bottom stack's and the top stack's (back in
    // RideScreen2)

        subscriber.observeDistinct(
            viewHolder,
            StateSelectors(18, this),
            StateMappers(10),
            StateReactions(6, this)
        )


    // after canShowMapControls'
        subscriber.observe(
            viewHolder,
            ValueSelectors(10, this),
            HolderCallbacks(12, viewHolder)
        )


    // after it
        subscriber.observeDistinct(
            viewHolder,
            ::trackedRideInfo,
            FieldMappers(15),
            HolderUpdates(6, viewHolder)
        )

        subscriber.observeDistinct(
            viewHolder,
            SliceSelectors(11, this),
            SliceMappers(7),
            SliceReactions(9)
        )

        subscriber.observe(
            viewHolder,
            BoundLambdas(11, this),
            ScreenCallbacks(11, this)
        )

        val cameraUpdater = CameraUpdater(mapController)
        subscriber.observe(
            viewHolder,
            StoreSelectors(7),
            CameraUpdateReaction(cameraUpdater, viewHolder)
        )

}

/** In handleSubStateChanges, before "This must run before topStack.push". */
internal fun RideScreen2.pendingSubStateListeners(subState: OrderState) {
        val cameraListener = when (subState) {
            is OrderState.MapState -> null
            is OrderState.BookingState -> ExpandedCameraListener(this)
            is OrderState.TrackingState -> CollapsedCameraListener(this)
        }
        // Idle adds no camera listener. A listener added here replaces the one added for the
        // previous sub-state; unbindViewModel clears the list.
        mapController.listeners.removeAll { it is ExpandedCameraListener || it is CollapsedCameraListener }
        if (cameraListener != null) {
            mapController.listeners.add(cameraListener)
        }
}

/** In bindViewModel: the map, route, camera, pin, marker, mode and map-style collectors. */
internal fun RideScreen2.pendingBind(binder: PaddingState, binderScope: CoroutineScope, stateFlow: Flow<AppState>, store: ReduxStore<AppState, Action>) {
    // before "val mapViewController = binder.mapViewController":
        val binderMapController = binder.mapController
        MapViews.prepare(binderMapController.map)

        val routeBinder = binder.routeBinder
        val animation = routeBinder.routeAnimator.animation
        // The route animation loop runs in the animation's own scope. unbindViewModel stops it
        // through loopJob and fadeJob.
        animation.scope.launch(block = RouteAnimationLoop(animation, null))
        val routeMapController = routeBinder.mapController
        val markerRegistry = routeBinder.markerRegistry
        val cameraPositions = routeMapController.cameraPositions
        val routeInputs = combine(cameraPositions, markerRegistry.markers, RouteInputsCombiner)
        val routeUpdates = routeInputs.onEach(RouteUpdateAction(routeBinder, null))
        val routeScope = routeBinder.scope
        // Errors from route updates are caught here, so a failing update does not end collection
        // in routeScope.
        routeUpdates.catch(RouteErrorHandler(3, null)).launchIn(routeScope)
        routeMapController.mapClicks.onEach(MapClickAction(routeBinder, null)).launchIn(routeScope)
        cameraPositions.onEach(CameraPositionAction(routeBinder, null)).launchIn(routeScope)


    // before "The store is set last" (the padding, camera, pin, car-marker and route collectors are written in
    // RideMapBindings.kt and are back in RideScreen2):
        val selection = SelectingFlow(stateFlow, binder, 1).distinctUntilChanged()
        selection.onEach(SelectionAction(binder, null)).launchIn(binderScope)
        val modes = ModeSource(stateFlow, binder, 0).distinctUntilChangedBy(ModeKeySelectors(0)).flatMapLatest(ModeSwitcher(null, binder, store))
        modes.onEach(ModeAction(binder, null)).launchIn(binderScope)

        val mapStyle = MapStyleSource(stateFlow, binder)
        mapStyle.onEach(MapStyleAction(binder, null)).launchIn(binderScope)

}



