/*
 * A singleton callback that cancels a ConfigEvent only while it is active.
 */
package unnamed

object CancelIfActiveAction : (ConfigEvent) -> Unit {
    override fun invoke(event: ConfigEvent) {
        if (event.isActive) event.cancel()
    }
}
