/*
 * Handles the V2Ray service's connection events. On connect it sets a SOCKS5 web view proxy, logs
 * the event and toggles the feature client. On disconnect it passes the reversed flags and removes
 * the proxy.
 */
package unnamed

class V2RayConnectionListener(val context: V2RayService) : V2RayService.V2RayCallback {
    override fun onConnected() {
        context.setVebViewProxy("socks5://127.0.0.1:1180")
        Logger.Companion.log("V2Ray connected")
        FeatureToggleClient.ENABLED.executeWithListener(false, true)
    }

    override fun onDisconnected() {
        FeatureToggleClient.ENABLED.executeWithListener(true, false)
        context.removeWebViewProxy()
        Logger.Companion.log("V2Ray disconnected")
    }
}
