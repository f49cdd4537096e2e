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
}
