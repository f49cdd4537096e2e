/*
 * Wraps one Duration; CreateCardContinuation passes one minute to createCard.
 */
package unnamed

import kotlin.time.Duration

data class ReadTimeout(val value: Duration) {
    override fun toString(): String {
        return "ReadTimeout(value=$value)"
    }
}
