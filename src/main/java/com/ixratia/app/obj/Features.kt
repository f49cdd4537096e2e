/*
 * Serializable wrapper whose single nullable field holds long-journey feature data.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable

@Serializable
data class Features(
    val long_journey: LongJourney?
)
