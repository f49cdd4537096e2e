/*
 * Serializable title, body text and button label for a popup.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable

@Serializable
data class PopupData(val title: String,
                     val text: String,
                     val button_text: String)
