/*
 * Reports whether the given runtime permission is currently granted to this context's app.
 */
package com.garsatia.core.util

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat

internal fun Context.hasPermission(permission: String): Boolean = ContextCompat.checkSelfPermission(this, permission) ==
        PERMISSION_GRANTED
