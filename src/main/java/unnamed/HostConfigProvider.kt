package unnamed

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * IntercomIntegration reads the current host configuration (its api host and source) from it.
 */
interface HostConfigProvider {
    val hostConfig: HostConfig?
}
