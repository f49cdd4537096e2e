/*
 * Turns each LocationSelection action into picker side effects. Map and site-selector picks open a
 * selector at once, while search, recent and house-picker picks first resolve the place remotely,
 * with the request wrapped in Start and End resolve events. Resolved zones go through
 * handleNearbyZones, which looks for a pickup snapping site and then opens a cluster selector, a
 * map pick or a site selector. Without zones the flow falls back to showSiteOrSelector or
 * openSiteSelector. Failures become dispatched error results or house-picker messages.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HousePickerException
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HouseRefiner
import com.ixratia.commons.remote.errors.toError
import com.ixratia.wheely.R

/*
 * Its numbered callbacks found in other files: SelectSearchCallback is ActionHandler5 case 0 (the
 * zoned origin opens the site selector), SelectionCallback is ActionHandler7 case 2 (the zoned
 * origin shows the site or its selector), NearbyScanTask is the recent pick's fallback. The lost ones
 * (ResolvedLocationCallback, ResolveNearbyCallback, DispatchCallback(10)) are written inline after
 * the ride's own refine callback (ActionHandler3 case 0): the resolve ends, a result with zones goes
 * through handleNearbyZones, one without is offered as it is, a failure is shown.
 * resolveNearby is LocationResolveInteractor.reverseLocation (a point and where it came from).
 */
internal class LocationPickerActionHandler(
    private val pickerContext: FavoriteCatalogMappers,
    private val locationPicker: LocationResolveInteractor,
    private val housePicker: HouseRefiner
) : ReduxComponent<LocationSelection, AppState>() {

    /**
     * Does all its work through dispatch and invokeReceive, much of it inside asynchronous
     * callbacks, and falls through to false for every action.
     */
    override fun isRelevant(action: LocationSelection, state: AppState): Boolean {
        when (action) {
            is LocationSelection.SelectFromMap -> openSiteSelector(
                action.siteTarget.withMapOrigin(),
                SearchType.Map
            )
            is LocationSelection.SelectFromSiteSelector -> openSiteSelector(
                SearchOrigin.RegularOrigin(action.site).withCameFrom("bottom_sheet_site_selector"),
                action.analyticsLocationType
            )
            is LocationSelection.SelectFromSearch -> { val searchType = SearchType.Search
                // When the state mapper yields no session, a search selection is dropped without
                // any event.
                pickerContext.stateMapper(state)?.let { session ->
                    when (val site = action.site) {
                        is Place.LocationReference -> {
                            // Start is dispatched before the request and End first in the
                            // callback, so success and failure both clear the loading state.
                            dispatch(LocationPickerEvent.StartResolveLocation(site))
                            locationPicker.resolveLocation(site, session.searchSessionId) { result ->
                                dispatch(LocationPickerEvent.EndResolveLocation)
                                result.onSuccess { resolved ->
                                    val zones = resolved.zones
                                    // Null and empty zone lists are treated alike and skip the
                                    // zone lookup.
                                    if (!zones.isNullOrEmpty()) {
                                        handleNearbyZones(zones, SearchOrigin.RegularOrigin(resolved.site), { openSiteSelector(it, searchType) }, searchType)
                                    } else {
                                        showSiteOrSelector(SearchOrigin.RegularOrigin(resolved.site), searchType)
                                    }
                                }
                                // Runs only on failure, because success and failure are handled by
                                // separate checks on the same result.
                                result.exceptionOrNull()?.let { dispatch(errorResult(it.toError())) }
                            }
                        }
                        is Place.Site -> {
                            // Zones come from the action itself, so a ready site needs no remote
                            // resolve.
                            val zones = action.zones
                            if (!zones.isNullOrEmpty()) {
                                handleNearbyZones(
                                    zones,
                                    SearchOrigin.RegularOrigin(site),
                                    { openSiteSelector(it, searchType) },
                                    searchType
                                )
                            } else {
                                // Only this no-zone branch tags the origin as coming from search.
                                showSiteOrSelector(SearchOrigin.RegularOrigin(site).withCameFrom("search"), searchType)
                            }
                        }
                    }
                }
            }
            is LocationSelection.SelectFromRecent -> { val searchType = SearchType.Recent
                val site = action.site
                val origin = SearchOrigin.RegularOrigin(site)
                // When no snapping site is found, a recent pick falls back to showing the site or
                // its selector, while a search pick opens the selector.
                val fallback = { zoned: SearchOrigin.ZonedOrigin -> showSiteOrSelector(zoned, searchType) }
                val nearbyTask = NearbyScanTask(this, origin, searchType)
                dispatch(LocationPickerEvent.StartResolveLocation(site))
                locationPicker.reverseLocation(
                    site.position,
                    "nearby"
                ) { result ->
                    dispatch(LocationPickerEvent.EndResolveLocation)
                    // getOrNull makes a failed lookup act like one with no zones: both run the
                    // nearby task, and no error is dispatched.
                    val zones = result.getOrNull()?.zones
                    if (!zones.isNullOrEmpty()) {
                        handleNearbyZones(zones, origin, fallback, searchType)
                    } else {
                        nearbyTask.invoke()
                    }
                }
            }
            is LocationSelection.SelectFromHousePicker -> {
                val siteTarget = action.siteTarget
                val address = siteTarget.site.address
                // Refinement needs an address; a site without one gets the SiteWithoutAddress
                // message at once, with no resolve events.
                if (address != null) {
                    val site = siteTarget.site
                    dispatch(LocationPickerEvent.StartResolveLocation(site))
                    housePicker.refine(
                        address,
                        siteTarget.site.position,
                        action.house
                    ) { result ->
                        dispatch(LocationPickerEvent.EndResolveLocation)
                        result.onSuccess { refined ->
                            val zones = refined.zones
                            // The origin is rebuilt from the refined location, not from the picked
                            // site.
                            val origin = SearchOrigin.RegularOrigin(refined.location)
                            if (!zones.isNullOrEmpty()) {
                                handleNearbyZones(zones, origin, { openSiteSelector(it, SearchType.SearchRefine) }, SearchType.SearchRefine)
                            } else {
                                // Without zones the refined result skips the hasLocations check
                                // and goes straight to openSiteSelector.
                                openSiteSelector(origin, SearchType.SearchRefine)
                            }
                        }
                        // House-picker failures map to specific messages; any other failure
                        // becomes a generic error result.
                        result.exceptionOrNull()?.let {
                            if (it is HousePickerException) showHousePickerError(it) else dispatch(errorResult(it.toError()))
                        }
                    }
                } else {
                    showHousePickerError(HousePickerException.SiteWithoutAddress)
                }
            }
        }
        return false
    }

    /**
     * Bookable sites go to the site selector command with the search type; other sites open the
     * house picker, where searchType is not used.
     */
    fun openSiteSelector(
        siteTarget: SearchOrigin,
        searchType: SearchType
    ) {
        if (siteTarget.site.isBookable) {
            invokeReceive(
                SiteSelectorCommand.OpenSiteSelector(
                    siteTarget,
                    searchType,
                    pickerContext
                )
            )
        } else {
            dispatch(
                UiAction.OpenPicker(
                    PickerSource.HousePickerSource(
                        pickerContext
                    ),
                    siteTarget
                )
            )
        }
    }

    /**
     * A site with locations is shown with its selector state; a site without them goes to
     * openSiteSelector, so it may still end up in the house picker.
     */
    fun showSiteOrSelector(
        siteTarget: SearchOrigin,
        searchType: SearchType
    ) {
        if (siteTarget.site.hasLocations()) {
            dispatch(
                UiAction.ShowSiteSelector(
                    RideCatalogState.FavoriteCatalogState(
                        searchType
                    ),
                    siteTarget.site
                )
            )
        } else {
            openSiteSelector(siteTarget, searchType)
        }
    }

    /**
     * Example: a pickup inside a zone whose nearest snapping site has no cluster and one snapping
     * point opens the site selector; with three points the map pick opens instead.
     */
    fun handleNearbyZones(
        zones: List<Zone>,
        site: SearchOrigin.RegularOrigin,
        onNoSnappingSite: (SearchOrigin.ZonedOrigin) -> Unit,
        searchType: SearchType
    ) {
        var snappingSite: ZonedSnappingSite? = null
        // Time-sensitive zones are dropped only for the lookup; the origin and the cluster catalog
        // still carry the full list.
        val availableZones = zones.dropTimeSensitiveZones()
        val place = site.site
        // The first filtered zone that contains the point is used; if none contains it,
        // snappingSite stays null.
        val zone = availableZones.firstContainingPointOrNull(place.position)
        if (zone != null) {
            snappingSite = zone.findNearestSnappingSite(place.position, StopType.Pickup)
        }
        val zonedOrigin = SearchOrigin.ZonedOrigin(
            place,
            snappingSite,
            StopType.Pickup,
            zones
        ).withCameFrom("nearby")
        // A point in no zone and a zone with no nearest snapping site both end in the caller's
        // fallback.
        if (snappingSite == null) {
            onNoSnappingSite(zonedOrigin)
        } else {
            // A clustered snapping site outside the origin's zone asks the user to choose among
            // the cluster's zones.
            if (snappingSite.cluster != null && !site.isInZone(
                    snappingSite
                )
            ) {
                dispatch(
                    UiAction.ShowClusterZonesSelector(
                        RideContext.Default,
                        requireNotNull(snappingSite.cluster),
                        LocationCatalog.FavoriteLocationCatalog(
                            zones,
                            searchType,
                            pickerContext
                        )
                    )
                )
            } else {
                // More than one snapping point opens a map pick at the place's position; one point
                // or none opens the site selector.
                if (snappingSite.zone.snapping_points.size > 1) {
                    dispatch(
                        LocationPickerEvent.OpenPickFromMap(
                            zonedOrigin.site.position,
                            pickerContext
                        )
                    )
                } else {
                    // This sends the zoned origin straight to the command, without
                    // openSiteSelector's bookable check.
                    invokeReceive(
                        SiteSelectorCommand.OpenSiteSelector(
                            zonedOrigin, searchType, pickerContext
                        )
                    )
                }
            }
        }
    }

    fun showHousePickerError(e: HousePickerException) {
        // Each exception maps to exactly one action, which is dispatched once at the end.
        val action: Action = when (e) {
            is HousePickerException.HouseNotFound -> ShowMessage(
                UiMessage(
                    MessageText.Resource(R.string.error_search_house_not_found)
                )
            )
            is HousePickerException.SiteWithoutAddress -> {
                // Only the missing-address case is logged, and then it shows the generic
                // unknown-error message.
                Logger.error(e)
                ShowMessage(
                    UiMessage(
                        MessageText.Resource(R.string.error_common_message_unknown)
                    )
                )
            }
            else -> errorResult(
                e.toError()
            )
        }
        dispatch(action)
    }
}
