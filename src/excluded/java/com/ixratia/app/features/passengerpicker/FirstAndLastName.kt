/*
 * Nullable first and last name pair, kept under its name by @Keep.
 */
package com.ixratia.app.features.passengerpicker

import androidx.annotation.Keep

@Keep
internal data class FirstAndLastName(val firstName: String?, val lastName: String?)
