/*
 * Exposes a view configuration and runs a suspending block with a ViewHost receiver.
 */
package unnamed

public interface ViewConfigurationProvider : ScreenDensity {
    public val viewConfiguration: ViewConfig

    public suspend fun <R> runInScope(block: suspend ViewHost.() -> R): R
}
