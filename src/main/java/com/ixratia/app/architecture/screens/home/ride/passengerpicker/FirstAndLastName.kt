/*
 * Pairs an optional first name with an optional last name, visible only inside this module.
 */
package com.ixratia.app.architecture.screens.home.ride.passengerpicker

import androidx.annotation.Keep

@Keep
internal data class FirstAndLastName(
    val firstName: String?,
    val lastName: String?,
)
