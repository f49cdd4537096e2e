package unnamed

// The rest of LocationPickerMiddleware: the first commit's lines that name handlers no file holds (LocationTypeHandler is pending and calls openLocationReference/openGeoPoint, the middleware's locateSite
// and pickLocationForSite; RouteStateHandler, HouseRefinedHandler, ResolvedLocationHandler, SiteAddressHandler,
// FromFavoriteHandler and FavoriteFallbackHandler are lost; AppState.getCompletedState is in no file). Each goes back
// into LocationPickerMiddleware where its comment says once what it names compiles, with the joins the built file
// made (LocationPickerAction -> RoutePoint, CatalogCommand -> CatalogAction, CatalogAction.LocationFound ->
// CatalogEvent.LocationFound, isBookable() -> site.isBookable).

// In isRelevant, before the transit hubs' pick:
//         if (pickerAction is LocationPickerAction.FromSiteSelectorBottomSheet) {
//             // With a catalog, the selection goes through the selected route point. Without one,
//             // only a pickup with a non-null site becomes LocationFoundWithoutCatalog. Anything
//             // else is reported and the bottom sheet closes.
//             if (appState.getRideCatalog(rideContext) != null) {
//                 val rideCatalog = appState.getRideCatalog(rideContext)
//                 if (rideCatalog != null) {
//                     val locationType = pickerAction.analyticsLocationType
//                     invokeWithSelectedRoute(rideCatalog, pickerAction, LocationTypeHandler(this, rideCatalog, locationType, "bottom_sheet_site_selector"))
//                 }
//                 return false
//             }
//
//             val site = pickerAction.location
//             val routePointType = pickerAction.routePointType
//             val route: Action = if (routePointType == CatalogSession.PICKUP && site != null) {
//                 CatalogAction.LocationFoundWithoutCatalog(rideContext, SearchOrigin.RegularOrigin(site))
//             } else {
//                 ErrorReporter.report("Unable create LocationFoundWithOutCatalog action: routePointType=$routePointType, site=$site")
//                 UiAction.CloseBottomSheet
//             }
//             invokeReceive(route)
//             return false
//         }
//
//         if (pickerAction is LocationPickerAction.FromAirports) {
//             val type = SearchType.Airport
//             val rideCatalog = appState.getRideCatalog(rideContext)
//             if (rideCatalog != null) {
//                 invokeWithSelectedRoute(rideCatalog, pickerAction, LocationTypeHandler(this, rideCatalog, type, "catalog"))
//             }
//             return false
//         }
//

// In isRelevant, after the transit hubs' pick:
//         if (pickerAction is LocationPickerAction.FromMap) {
//             val rideCatalog = appState.getRideCatalog(rideContext)
//             if (rideCatalog != null) {
//                 val completedCatalog = appState.getCompletedState(rideContext)
//                 val location = pickerAction.routePointType
//                 val site = pickerAction.origin
//                 // Once a completed state exists, a pickup chosen on the map is shown directly
//                 // without resolving. Otherwise it resolves only if it matches the selected route
//                 // point's type.
//                 if (completedCatalog != null && location == CatalogSession.PICKUP) {
//                     showPickedLocation(SearchType.Map, location, site)
//                     return false
//                 }
//                 rideCatalog.findSelectedRoutePoint()?.takeIf { it.type == location }?.let { selected ->
//                     resolvePickedSite(SearchType.Map, selected.type, site)
//                 }
//             }
//             return false
//         }
//
//
//         if (pickerAction is LocationPickerAction.FromPrevious) {
//             val place = pickerAction.location
//             val locationOrigin = SearchOrigin.RegularOrigin(place)
//             val rideCatalog = appState.getRideCatalog(rideContext)
//             if (rideCatalog != null) {
//                 rideCatalog.findSelectedRoutePoint()?.let { selectedRouteState: RoutePointState ->
//                     val pickedThrough = SearchType.Recent
//                     val routePointType = selectedRouteState.type
//                     val location = PickedLocationInfo("catalog", routePointType, pickedThrough)
//                     locateSiteAddress(
//                         locationOrigin,
//                         rideCatalog.catalogContext.timestamp,
//                         location,
//                         RouteStateHandler(this, selectedRouteState, location, 1),
//                         CatalogSelectionTask(this, selectedRouteState, locationOrigin, location)
//                     )
//                 }
//             }
//             return false
//         }
//
//         if (pickerAction is LocationPickerAction.FromHousePicker) {
//             val rideCatalog = appState.getRideCatalog(rideContext)
//             // The timestamp is null when there is no catalog, and refinement still runs.
//             val timestamp = rideCatalog?.catalogContext?.timestamp
//             val site = pickerAction.origin
//             val address = site.site.address
//             // Refinement needs an address. A site without one shows the SiteWithoutAddress error
//             // instead.
//             if (address != null) {
//                 onReceive(CatalogCommand.StartResolveLocation(rideContext, site.site))
//                 val position = site.resolvedPosition()
//                 val routePointType = pickerAction.routePointType
//                 housePicker.refine(
//                     address,
//                     position,
//                     pickerAction.analyticsSession,
//                     HouseRefinedHandler(this, routePointType, timestamp, 0)
//                 )
//             } else {
//                 showHousePickerError(HousePickerException.SiteWithoutAddress)
//             }
//             return false
//         }
//
//         if (pickerAction is LocationPickerAction.LocationPickedFromFavorite) {
//             val searchType: SearchType
//             val catalog = appState.getRideCatalog(rideContext)
//             val selectedRoutePoint = catalog?.findSelectedRoutePoint()
//             // Without a selected route point, the favourite is dropped.
//             if (selectedRoutePoint != null) {
//                 val site = pickerAction.origin
//                 // OTHER has no dedicated type, so it becomes CustomType("other").
//                 searchType = site.descendantFavorite.type.let {
//                     when (it) {
//                         FavoriteType.HOME -> SearchType.Home
//                         FavoriteType.WORK -> SearchType.Work
//                         FavoriteType.OTHER -> SearchType.CustomType("other")
//                     }
//                 }
//                 val site2 = PickedLocationInfo("catalog", selectedRoutePoint.type, searchType)
//                 val catalog2 = appState.getRideCatalog(rideContext)
//
//                 locateSiteAddress(
//                     site,
//                     catalog2?.catalogContext?.timestamp,
//                     site2,
//                     FromFavoriteHandler(this, 0, site2),
//                     FavoriteFallbackHandler(this, site, site2, 0)
//                 )
//             }
//         }
// Members, after resolvePickedSite:
//     fun locateSiteAddress(
//         site: SearchOrigin,
//         currentSiteTimestamp: TimeInstant?,
//         pickedLocationInfo: PickedLocationInfo,
//         onSuccessHandler: (SearchOrigin.ZonedOrigin) -> Unit,
//         onFailHandler: () -> Unit,
//     ) {
//         // StartResolveLocation is dispatched before resolution starts. ResolvedLocationHandler
//         // then calls onSuccessHandler or onFailHandler.
//         onReceive(CatalogCommand.StartResolveLocation(rideContext, site.site))
//         sitePicker.resolveLocation(
//             site.site.position,
//             pickedLocationInfo.cameFrom,
//             ResolvedLocationHandler(
//                 this,
//                 site,
//                 currentSiteTimestamp,
//                 pickedLocationInfo,
//                 onSuccessHandler,
//                 onFailHandler
//             )
//         )
//     }
//
// Members, after pickLocationForSite (locateSite follows it):
//     fun pickSnappingSite(
//         zones: List<Zone>,
//         pickedSite: SearchOrigin,
//         site: TimeInstant?,
//         pickedLocationInfo: PickedLocationInfo,
//         shouldOpenAirport: Boolean,
//         onFinish: (SearchOrigin.ZonedOrigin) -> Unit,
//     ) {
//         // Only zones valid at the timestamp are searched, but ZonedOrigin and PickupCatalog receive the
//         // full, unfiltered list.
//         val outZones = zones.filterTimeSensitiveZones(site)
//         val zoneOrNull = outZones.firstContainingPointOrNull(pickedSite.site.position)
//         val snappingMode = pickedLocationInfo.snappingMode
//         // A snapping site exists only when the picked point lies inside one of the filtered zones.
//         val snappingNest = zoneOrNull?.let {
//             zoneOrNull.findNearestSnappingSite(pickedSite.site.position, snappingMode)
//         }
//         val location = SearchOrigin.ZonedOrigin(
//             pickedSite.site,
//             snappingNest,
//             snappingMode,
//             zones
//         ).withCameFrom(pickedLocationInfo.cameFrom)
//
//         val rideContext = rideContext
//         val routePointType = pickedLocationInfo.routePointType
//
//         // The airport check comes before snapping, so an airport pickup never reaches onFinish.
//         if (shouldOpenAirport && routePointType == CatalogSession.PICKUP) {
//             if (location.site.isAirport()) {
//                 val action = CatalogCommand.OpenAirportPickup(rideContext, location.site, location)
//                 onReceive(action)
//                 return
//             }
//         }
//         // No snapping site means the location is finished as picked.
//         if (snappingNest == null) {
//             onFinish.invoke(location)
//             return
//         }
//
//         val cluster = snappingNest.cluster
//         val pickedThrough = pickedLocationInfo.analyticsLocationType
//         // With no cluster, or with the point already in the nest's zone: more than one snapping
//         // point asks the user to pick on the map, and one or none shows the location directly.
//         // Otherwise the cluster's zones are offered.
//         if (cluster == null || pickedSite.isInZone(snappingNest)) {
//             if (snappingNest.zone.snapping_points.size > 1) {
//                 val source = CatalogAction.RequestPickOnMap(rideContext, routePointType, location)
//                 onReceive(source)
//             } else {
//                 showPickedLocation(pickedThrough, routePointType, location)
//             }
//         } else {
//             val requiredCluster = snappingNest.cluster
//             if (requiredCluster == null) throw IllegalArgumentException("Required value was null.")
//             val location2 = LocationCatalog.PickupCatalog(zones, routePointType, pickedThrough)
//             val action = UiAction.ShowClusterZonesSelector(rideContext, requiredCluster, location2)
//             onReceive(action)
//         }
//     }
//
//     fun locateSite(
//         site: CatalogSession,
//         location: Place.LocationReference,
//         currentSiteTimestamp: TimeInstant,
//         app: Boolean,
//         analyticsSearchType: SearchType,
//         locationCameFrom: String,
//     ) {
//         onReceive(CatalogCommand.StartResolveLocation(rideContext, location))
//         sitePicker.resolveSite(
//             location,
//             locationCameFrom,
//             SiteAddressHandler(
//                 this,
//                 site,
//                 analyticsSearchType,
//                 currentSiteTimestamp,
//                 app
//             )
//         )
//     }
//

// In PickedLocationInfo, first (read only by pickSnappingSite; SnappingMode is ZonedOrigin's pointSearchingType,
// StopType, which has no Dropoff):
//         /**
//          * PICKUP maps to Pickup, and every other route point type maps to Dropoff.
//          */
//         val snappingMode: SnappingMode = if (routePointType == CatalogSession.PICKUP) {
//             SnappingMode.Pickup
//         } else {
//             SnappingMode.Dropoff
//         }
