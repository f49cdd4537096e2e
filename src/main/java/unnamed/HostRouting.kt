package unnamed

/**
 * LegalUrls' hostRouter() and HostComponent name the registry's holder of the current host configuration
 * HostRouter: that is HostConfigProvider (HostConfigStore implements it).
 */
typealias HostRouter = HostConfigProvider

/**
 * Written from its callers (LegalUrls' appConfigHandler()): no file of the first commit holds it.
 * The registry's holder of the app config's replaceable hosts (which hosts a url may have swapped).
 */
interface AppConfigHandler {
    val router: ReplaceableHosts
}
