package unnamed

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * IntercomIntegration reads the current host configuration (its api host and source) from it, WheelyWebClient its
 * state; PushMessageHandler enables and disables configs by source. HostConfigStore implements it.
 */
interface HostConfigProvider {
    val state: HostConfig?
    val hostConfig: HostConfig? get() = state

    fun enable(configs: List<HostConfig>, source: HostConfig.Source)
    fun disable(source: HostConfig.Source)
}
