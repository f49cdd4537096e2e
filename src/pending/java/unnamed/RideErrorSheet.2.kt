// The rest of RideErrorSheet (the first commit's lines, moved out of src/main/java/unnamed/RideErrorSheet.kt so that
// the error sheet builds without them). Why they wait: they name what no file in the build holds (the airport pickup's
// modal over the sheet is in). The map's delivery and address steps over the sheet: DeliveryView (pending),
// AddressModalFactory and AddressResult.Picked (in no file); the reservation's timer and delivery actions: AppState.reservationScreen,
// OrderStepState.DeliveryState, RideErrorPresenter.bindReservationTimer/bindDeliveryActions (in no file); the welcome
// board's reducer tie (RideScreen2 binds a RideWelcomeBoardReducer for the whole ride, the catalog's route done reaching
// it from the pickup sheet: a second one bound here would open the booking twice); the cells' click listener ActionClickListener(sheet, action, 3) (the pending
// ActionClickListener takes (type, payload) and has no case for this sheet; RideErrorSheet.bindAction hands the
// cell's action to the store meanwhile). Each goes back into RideErrorSheet where its comment says.
package unnamed

import kotlin.reflect.typeOf

/*
// RideErrorSheet's fields, after headerFlow:
    // The map's delivery step: ResultHandler4 case 0 builds its DeliveryView from the sheet's ride context.
    val primaryFlow: ModalContentHost<DeliveryState>
    val secondaryFlow: ModalContentHost<AddressResult.Picked>

// RideErrorSheet's init, after headerFlow's:
        primaryFlow = ModalContentHost(lifecycle) { _: DeliveryState ->
            DeliveryView(activity, modalViewContainer, modalViewContainer, rideContext)
        }
        secondaryFlow = ModalContentHost(lifecycle, AddressModalFactory(activity, this, modalViewContainer, 0))
// RideErrorSheet's init, after headerFlow's bindState:
        bindState(this, { (it.getMapState(rideContext)?.modalState as? OrderStepState.Delivery)?.subState }) { state: DeliveryState? ->
            primaryFlow.show(state)
        }
        // A payment screen that is not a DeliveryState yields null, and that null is passed on to
        // bindReservationTimer.
        observeDistinct(
            this,
            { it.reservationScreen?.paymentScreen },
            { (it as? OrderStepState.DeliveryState)?.reservationTimerState?.isMinimumTimerState },
            { value ->
                presenter.bindReservationTimer(
                    value
                )
            })
        observeDistinct(
            this,
            { it.reservationScreen?.deliveryScreen },
            { it?.actions },
            { value ->
                presenter.bindDeliveryActions(
                    value
                )
            })
        // Generic types are resolved by their full type, all others by their class
        val rideDataClass = AppPreferences::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(rideDataClass)) {
            DependencyKey.ByType(typeOf<AppPreferences>())
        } else {
            DependencyKey.ByClass(rideDataClass)
        }
        val rideDataSource = component.resolve(key).get() as AppPreferences
        val boardScreenService: RideWelcomeBoardReducer = RideWelcomeBoardReducer(
            rideContext,
            rideDataSource
        )
        // Middleware is added in onResume2 and removed in onPause2, not here, so the reducer only
        // sees the store while the screen is resumed.
        val store: ReduxStore<AppState, Action> = StateBinder.store
        lifecycle.add(StoreSubscription(store, boardScreenService))
    }

// In RideErrorSheet.bindAction, in place of the click that hands the action to the store:
            cell.setOnClickListener(ActionClickListener(this, action, 3))

// RideErrorSheet's nested class:
    class StoreSubscription(
        val rideDataSource: ReduxStore<AppState, Action>,
        val boardScreenService: RideWelcomeBoardReducer
    ) : BaseViewHolder.LifecycleCallbacks {
        override fun onDestroy() {}
        /**
         * Holds the undo for the latest resume. A pause before any resume runs this initial value
         * instead.
         */
        var onDispose: () -> Unit = {}
        override fun onResume2() {
            this.boardScreenService.setStore(rideDataSource)
            rideDataSource.middlewares.add(
                Pair(
                    RideDataSource::class,
                    boardScreenService
                )
            )
            // This is replaced on every resume, so a pause undoes the latest resume. Two resumes
            // without a pause add the pair twice.
            this.onDispose = StoreUnsubscribe(rideDataSource, boardScreenService)
        }

        override fun onPause2() {
            onDispose()
        }

        class StoreUnsubscribe(
            val rideDataSource: ReduxStore<AppState, Action>,
            val boardScreenService: RideWelcomeBoardReducer
        ) : () -> Unit {
            override fun invoke() {
                // The removed pair has to be built from the same class and reducer that onResume2
                // added.
                rideDataSource.middlewares.remove(
                    Pair(
                        RideDataSource::class,
                        boardScreenService
                    )
                )
                boardScreenService.start()
            }
        }
    }
*/
