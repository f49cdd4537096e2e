/*
 * Nests one runtime exception, kept from code shrinking, that carries a message.
 */
package com.ixratia.commons.util

import androidx.annotation.Keep

class DiagnosticExceptions {
    @Keep
    class AE192_BrokenPointerId(message: String) : RuntimeException(message)
}
