// Written from its callers: IntercomIntegration (sends it with the support chat's user attributes as
// "network_xray", beside "network_vpn").
package unnamed

import kotlin.reflect.typeOf

/** Whether the stored V2Ray (Xray) network mode is on (AppPreferences, looked up as DeepLinkResolver does). */
fun isNetworkXrayEnabled(): Boolean {
    val resolver = SerializableTypeRegistry.getResolver()
    val type = AppPreferences::class
    val key = if (SerializableTypeRegistry.getSupportedTypes().contains(type)) {
        DependencyKey.ByType(typeOf<AppPreferences>())
    } else {
        DependencyKey.ByClass(type)
    }
    val preferences = (resolver as Component).provider(key).get() as AppPreferences
    return preferences.v2RayMode == V2RayMode.ON
}
