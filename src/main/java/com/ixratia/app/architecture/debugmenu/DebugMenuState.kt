/*
 * Immutable debug menu settings, with mock location switched off by default.
 */
package com.ixratia.app.architecture.debugmenu

import androidx.annotation.Keep

@Keep
data class DebugMenuState(
    val mockLocationEnabled: Boolean = false
) {

    companion object
}
