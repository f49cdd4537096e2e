/*
 * Formats epoch milliseconds with a US-locale pattern, giving null when formatting throws.
 */
package com.sendbird.android.internal.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun Long.toDateString(pattern: String): String? = try {
    SimpleDateFormat(pattern, Locale.US).format(Date(this))
} catch (e: Exception) {
    null
}
