/*
 * Serializable city record whose contains operator tests whether a point lies within radius of
 * center. lang is written through LocaleSerializer, and distance_unit is the only field without a
 * default.
 */
package unnamed

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property names все доступные локализации
 * @property lang одна из доступных локализаций
 * @property radius радиус зоны города
 */
@Serializable
@SerialName("com.ixratia.app.obj.City")
data class City(
    val radius: Double? = null,
    val center: GeoPoint? = null,
    @Serializable(LocaleSerializer::class)
    val lang: Locale? = null,
    val country_code: String? = null,
    val names: Map<String, List<String>>? = null,
    val distance_unit: DistanceUnit
) {

    operator fun contains(location: GeoPoint): Boolean {
        val boundsCopy = center
        val radiusCopy = radius
        // Without both center and radius nothing is inside. The test is strict, so a point at
        // exactly radius gives false.
        return if (boundsCopy != null && radiusCopy != null) {
            distanceBetween(boundsCopy, location) < radiusCopy
        } else {
            false
        }
    }
}
