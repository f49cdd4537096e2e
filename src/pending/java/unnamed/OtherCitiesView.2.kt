// The rest of OtherCitiesView (src/main/java/unnamed/OtherCitiesView.kt): the first commit's lines that name what no
// file holds: the loader's location resolving (LocationResolveInteractor over LocationService, in no file, and
// SiteFormatter), its callback (OtherCitiesEffectCallback case 1), the rows' click listener (OtherCityClickListener),
// the presenter's formatter, and the list built off the main thread (BackgroundDispatcher).
//
//        val listener = LocationPickerEffectHandler(
//            airportPickupContext.rideContext, coverageManager,
//            LocationResolveInteractor(coroutineScope,
//                resolve<LocationService>(), resolve<SiteFormatter>()),
//            OtherCitiesEffectCallback(1, this)
//        )
//        adapter.listener = OtherCityClickListener(this)
//
//    private fun updateList(airports: AirportPickupScreenState.Airports) {
//        val presenter = AirportsPresenter(resolve<SiteFormatter>())
//        // The list is built off the main thread; any failure is swallowed and the previous items
//        // stay shown.
//        flow { emit(presenter.load(airports)) }
//            .flowOn(BackgroundDispatcher)
//            .onEach(showAirports)
//            .catch { }
//            .launchIn(coroutineScope)
//    }
