package com.ixratia.app.obj

import kotlinx.serialization.Serializable

@Serializable
data class ServiceOffers(
    val default_service_id: String,
    val services: List<ServiceOffer>,
) {
    /**
     * Prints only the number of services, not the offers themselves.
     */
    override fun toString(): String {
        return ServiceOffers::class.java.simpleName + "(default_service_id=" + default_service_id +
            ",services.size=" + services.size + ")"
    }

    companion object {
        /**
         * The offer of the given service among the offers, or null when the id is null or not offered. Written from
         * its callers: ServicesMiddleware (the deeplink's service) and RideActionHandler2 (the ride's service).
         */
        fun find(offers: ServiceOffers, serviceId: String?): ServiceOffer? =
            serviceId?.let { id -> offers.services.firstOrNull { it.service.id == id } }
    }
}
