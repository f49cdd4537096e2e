/*
 * Holds debug menu settings; mock location is off by default.
 */
package com.ixratia.app.debugmenu

import androidx.annotation.Keep

@Keep
data class DebugMenuState(val mockLocationEnabled: Boolean = false) {
    companion object
}
