package com.ixratia.app.obj

import unnamed.AppUrl
import kotlinx.serialization.Serializable

/**
 * Input without description or url still decodes, because both default to null.
 */
@Serializable
data class Bonus(
    val title: String,
    val description: String? = null,
    val url: AppUrl? = null
) {
    /** Whether the bonus links somewhere (its row then shows a chevron and takes taps). */
    fun hasUrl(): Boolean = url != null
}
