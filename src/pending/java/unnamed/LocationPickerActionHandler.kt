package unnamed

import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HousePickerException
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HouseRefiner
import com.ixratia.commons.remote.errors.toError
import com.ixratia.wheely.R

internal class LocationPickerActionHandler(
    private val pickerContext: FavoriteCatalogMappers,
    private val locationPicker: LocationResolveInteractor,
    private val housePicker: HouseRefiner
) : ReduxComponent<LocationSelection, AppState>() {

    override fun isRelevant(action: LocationSelection, state: AppState): Boolean {
        when (action) {
            is LocationSelection.SelectFromMap -> openSiteSelector(
                action.siteTarget.origin(),
                SearchType.MapType
            )
            is LocationSelection.SelectFromSiteSelector -> openSiteSelector(
                SearchOrigin.RegularOrigin(action.site).withSource("bottom_sheet_site_selector"),
                action.searchType
            )
            is LocationSelection.SelectFromSearch -> { val searchType = SearchType.Search
                // Without a session the search selection is dropped and nothing is dispatched.
                pickerContext.sessionSelector(state)?.let { session ->
                    when (val site = action.site) {
                        is Place.LocationReference -> {
                            // Resolving is announced before the request starts, so the callback's
                            // result follows it.
                            dispatch(LocationPickerEvent.StartResolveLocation(site))
                            val callback = ResolvedLocationCallback(this, 2, searchType)
                            locationPicker.resolveLocation(site, session.sessionId, callback)
                        }
                        is Place.Site -> {
                            val zones = action.zones
                            // A null zone list and an empty one both skip zone snapping.
                            if (!zones.isNullOrEmpty()) {
                                handleNearbyZones(
                                    zones,
                                    SearchOrigin.RegularOrigin(site),
                                    SelectSearchCallback(this, 1, searchType),
                                    searchType
                                )
                            } else {
                                showSiteOrSelector(SearchOrigin.RegularOrigin(site).withSource("search"), searchType)
                            }
                        }
                    }
                }
            }
            is LocationSelection.SelectFromRecent -> { val searchType = SearchType.Recent
                val site = action.site
                val origin = SearchOrigin.RegularOrigin(site)
                val fallback = SelectionCallback(this, searchType, 2)
                val nearbyTask = NearbyScanTask(this, origin, searchType)
                // As with search, the start event is dispatched before the nearby lookup begins.
                dispatch(LocationPickerEvent.StartResolveLocation(site))
                locationPicker.resolveNearby(
                    site.position,
                    "nearby", ResolveNearbyCallback(this, origin, fallback, searchType, nearbyTask)
                )
            }
            is LocationSelection.SelectFromHousePicker -> {
                val siteTarget = action.siteTarget
                val address = siteTarget.site.address
                // Refining by house number needs the site's address; without one an error message
                // is shown instead.
                if (address != null) {
                    val site = siteTarget.site
                    dispatch(LocationPickerEvent.StartResolveLocation(site))
                    housePicker.refine(
                        address,
                        siteTarget.targetPosition(),
                        action.houseNumber,
                        DispatchCallback(10, this)
                    )
                } else {
                    showHousePickerError(HousePickerException.SiteWithoutAddress)
                }
            }
        }
        // Always returns false, whatever the action; outcomes arrive later through dispatched
        // events and the callbacks passed on.
        return false
    }

    fun openSiteSelector(
        siteTarget: SearchOrigin,
        searchType: SearchType
    ) {
        // Bookable origins open the site selector; all others go to the house picker.
        if (siteTarget.isBookable) {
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

    fun showSiteOrSelector(
        siteTarget: SearchOrigin,
        searchType: SearchType
    ) {
        // Sites with locations show their own selector; the rest fall back to the bookable check
        // in openSiteSelector.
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
     * Picks how a searched site is offered from the pickup zones around it; onNoSnappingSite runs
     * when no zone yields a snapping site.
     */
    fun handleNearbyZones(
        zones: List<Zone>,
        site: SearchOrigin.RegularOrigin,
        onNoSnappingSite: (SearchOrigin.ZonedOrigin) -> Unit,
        searchType: SearchType
    ) {
        var snappingSite: SnappingSite? = null
        // Time-sensitive zones are skipped when looking for a containing zone, but the full zone
        // list still goes into the origin and the cluster catalog.
        val availableZones = zones.dropTimeSensitiveZones()
        val place = site.site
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
        // A null snappingSite means no zone contains the point or the zone has no pickup snapping
        // site.
        if (snappingSite == null) {
            onNoSnappingSite(zonedOrigin)
        } else {
            // A clustered snapping site outside the origin's zone lets the user choose among the
            // cluster's zones.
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
                // Two or more snapping points need a choice on the map; a single one opens the
                // site selector directly.
                if (snappingSite.zone.snapping_points.size > 1) {
                    dispatch(
                        LocationPickerEvent.OpenPickFromMap(
                            zonedOrigin.site.position,
                            pickerContext
                        )
                    )
                } else {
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
        // HouseNotFound gets its own message; SiteWithoutAddress is logged and shown as unknown;
        // anything else becomes an error result.
        val action: Action = when (e) {
            is HousePickerException.HouseNotFound -> ShowMessage(
                UiMessage(
                    getString(R.string.error_search_house_not_found)
                )
            )
            is HousePickerException.SiteWithoutAddress -> {
                Logger.error(e)
                ShowMessage(
                    UiMessage(
                        getString(R.string.error_common_message_unknown)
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
