/*
 * Serializable record of a driver with optional rating and photo.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable
import unnamed.ImageUrl

@Serializable
data class DriverForOrderHistory(val id: String, val name: String, val rating: Float?, val photo_url: ImageUrl?)
