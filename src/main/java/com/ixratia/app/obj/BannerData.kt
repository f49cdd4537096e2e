/*
 * Serializable holder of a title string and a text string.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable

@Serializable
data class BannerData(
    val title: String,
    val text: String,
)
