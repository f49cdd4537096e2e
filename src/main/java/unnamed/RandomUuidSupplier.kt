/*
 * Function object returning a new random UUID string on each call.
 */
package unnamed

import java.util.UUID

object RandomUuidSupplier : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
