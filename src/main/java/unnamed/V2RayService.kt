/*
 * Declares a proxy service: set and validate a config, start and stop it, and set or remove a
 * WebView proxy. Listeners receive logs, errors and connect or disconnect events.
 */
package unnamed

import java.io.IOException
import java.io.Serializable

interface V2RayService {
    fun start(onError: (IOException) -> Unit)

    fun stop()

    fun setConfig(config: String)


	fun initV2Ray(errorListener: V2RayErrorListener, callback: V2RayCallback)


    fun validateConfig(config: String, callback: (Boolean) -> Unit)

    fun setVebViewProxy(host: String)

    fun removeWebViewProxy()

    interface V2RayErrorListener: Serializable {
		fun onLogError(log: String, ex: IOException)
		fun onLog(log: String)
	}

    interface V2RayCallback: Serializable {
        fun onConnected()
        fun onDisconnected()
    }
}
