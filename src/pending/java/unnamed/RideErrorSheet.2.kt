// The rest of RideErrorSheet (the first commit's lines, moved out of src/main/java/unnamed/RideErrorSheet.kt so that
// the error sheet builds without them). Why they wait: they name what no file in the build holds (the airport pickup's
// modal over the sheet is in). The map's delivery and address steps over the sheet: DeliveryView (pending),
// AddressModalFactory and AddressResult.Picked (in no file); the reservation's timer and delivery actions: AppState.reservationScreen,
// OrderStepState.DeliveryState, RideErrorPresenter.bindReservationTimer/bindDeliveryActions (in no file); the cells' click listener ActionClickListener(sheet, action, 3) (the pending
// ActionClickListener takes (type, payload) and has no case for this sheet; RideErrorSheet.bindAction hands the
// cell's action to the store meanwhile). Each goes back into RideErrorSheet where its comment says.
package unnamed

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
    }

// In RideErrorSheet.bindAction, in place of the click that hands the action to the store:
            cell.setOnClickListener(ActionClickListener(this, action, 3))

*/
