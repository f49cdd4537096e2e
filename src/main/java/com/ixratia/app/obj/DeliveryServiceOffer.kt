/*
 * Holds one delivery service offer as a kotlinx-serializable record whose snake_case property
 * names match the serialized keys, and derives a class string from its url through a resolver
 * pattern.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable
import unnamed.DeepLinkResolver
import unnamed.Place
import unnamed.Fare
import unnamed.ServiceImage
import unnamed.Url

/**
 * No property has a default, so decoding fails when a non-null key such as default_pickups,
 * membership or out_of_stock is missing.
 */
@Serializable
data class DeliveryServiceOffer(
    val id: String,
    val title: String?,
    val text: String?,
    val utc_offset: Int,
    val icon: Url?,
    val fare: Fare?,
    val fare_details: List<FareDetail>?,
    val city_key: String?,
    val city_name: String?,
    val timezone: String?,
    val description: String?,
    val url: Url?,
    val images: List<ServiceImage>?,
    val default_pickups: List<Place.GeoPoint>,
    val button: String?,
    val country_code: String?,
    val service_availability: ServiceAvailability,
    val membership: MembershipData,
    val out_of_stock: Boolean,
    val banner: BannerData,
    val popup: PopupData,
    val delivery_interval_delay: Int?
) {
    // First capture group of the class pattern matched against the raw url, if it matches.
    val classFromUrl: String?
        get() = url?.raw?.let { DeepLinkResolver.classUrlPattern.matchEntire(it)?.groups?.get(1)?.value }
}
