/*
 * Holds one contact phone entry: id, name, number, integer type and optional label.
 */
package com.ixratia.app.architecture.screens.home.ride.passengerpicker

import androidx.annotation.Keep

@Keep
data class Contact(
    val id: Long,
    val name: String,
    val phone: String,
    val type: Int,
    val label: String?,
)
