/*
 * Turns an address plus a typed house number into a resolved site and its zones by querying
 * HouseApi, and delivers the outcome through a Result callback. Each refine call launches its work
 * in the given scope via launchWithRestart. The refiner's only state, refineJob, is passed to that
 * call as the slot for the running job. An answer without a location becomes HouseNotFound instead
 * of a result with a null site.
 */
package com.ixratia.app.architecture.screens.home.locationpicker.housepicker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.Address2
import unnamed.Jobs
import unnamed.FormattedAddress
import unnamed.GeoPoint
import unnamed.HouseApi
import unnamed.JobSlot
import unnamed.Place
import unnamed.RefineResult
import unnamed.ZoneFeatures
import unnamed.launchWithRestart

class HouseRefiner(private val scope: CoroutineScope, private val api: HouseApi) {
    private var refineJob: Job = Jobs.EMPTY

    fun refine(
        address: Address2,
        geoPoint: GeoPoint,
        house: String,
        onResult: (Result<RefineResult>) -> Unit,
    ) {
        scope.launchWithRestart(onResult, JobSlot(::refineJob)) {
            val addressWithHouse = address.withHouseNumber(house)
            val result: FormattedAddress = api.findAddress(
                country = addressWithHouse.country_code,
                city = addressWithHouse.city,
                street = addressWithHouse.street,
                postcode = addressWithHouse.postal_code,
                houseNumber = addressWithHouse.house_number,
                near = geoPoint,
                zoneFeatures = ZoneFeatures.ZONES_LIST
            )
            val location: Place.Site = result.location ?: throw HousePickerException.HouseNotFound

            return@launchWithRestart RefineResult(
                location = location.withCameFrom("refine"),
                zones = result.zones
            )
        }
    }

}
