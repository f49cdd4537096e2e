/*
 * Holds two RuntimeException types carrying only a message, so these failures can be told apart by
 * type.
 */
package com.ixratia.app.util

import androidx.annotation.Keep

object DiagnosticExceptions {

    @Keep
    class PAA2921PAX2070_UnexpectedState(message: String) : RuntimeException(message)

    @Keep
    class PAX1725_RaceConditionDetected(message: String) : RuntimeException(message)
}
