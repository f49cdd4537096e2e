/*
 * Exposes a config node's revoked certificates and V2Ray mode as config values.
 */
package unnamed

interface ConfigSnapshot : ConfigNode {
    val revokedCerts: List<ConfigItem>
    val v2RayMode: ConfigValue
}
