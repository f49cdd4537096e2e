// The rest of SelectFlightView (src/main/java/unnamed/SelectFlightView.kt): the first commit's lines that name what no
// file holds. In init, before the adapter is set: recyclerView.applyInsetsToList() (in no file). Last in init, the
// selected flight's binding (RideScreen.selectedFlight and RideScreen.onFlightSelected are in no file; nothing in the
// flow keeps a selected flight apart from the details step's):
//        // Selection is compared by flight id rather than the whole flight. A null selection yields
//        // a null key.
//        bindDistinct(
//            this,
//            { state -> airportPickupContext.selectedFlight(state) },
//            { flight -> flight?.id },
//            { flight -> airportPickupContext.onFlightSelected(this, flight) }
//        )
// The first commit's default pick went through RideScreen.selectFlight(this, flight) (in no file); its body is
// DispatchingFunction8 case 1, written in the view.
