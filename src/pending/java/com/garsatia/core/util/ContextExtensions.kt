package com.garsatia.core.util

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import unnamed.gl0

/**
 * Any result other than PERMISSION_GRANTED, including denied, yields false.
 */
internal fun Context.hasPermission(permission: String): Boolean = gl0.B(this, permission) ==
        PERMISSION_GRANTED
