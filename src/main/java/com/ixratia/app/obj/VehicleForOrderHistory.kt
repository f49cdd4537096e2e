/*
 * Serializable vehicle name with nullable license plate, color and color text.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable

@Serializable
data class VehicleForOrderHistory(
    val name: String,
    val license_plate: String?,
    val color: String?,
    val color_text: String?
)
