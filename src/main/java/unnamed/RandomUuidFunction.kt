/*
 * Function object that returns a fresh random UUID on each call.
 */
package unnamed

import java.util.UUID

object RandomUuidFunction : () -> UUID {
    public override fun invoke(): UUID {
        return UUID.randomUUID()
    }
}
