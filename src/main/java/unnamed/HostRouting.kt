package unnamed

/**
 * Written from its callers (LegalUrls' hostRouter(), HostComponent): no file of the first commit
 * holds it. The registry's holder of the current host configuration a url's hosts are swapped by.
 */
interface HostRouter {
    val state: HostConfig?
}

/**
 * Written from its callers (LegalUrls' appConfigHandler()): no file of the first commit holds it.
 * The registry's holder of the app config's replaceable hosts (which hosts a url may have swapped).
 */
interface AppConfigHandler {
    val router: ReplaceableHosts
}
