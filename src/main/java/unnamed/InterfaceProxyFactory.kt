/*
 * Builds a dynamic proxy for the given interface, with ProxyBindingHandler handling each call it
 * receives, and returns the result cast to that interface as non-null.
 */
package unnamed

import java.lang.reflect.Proxy

object InterfaceProxyFactory {
    fun <T : Any> create(serviceInterface: Class<T>, clientProvider: Supplier2<NetworkClient>): T {
        val proxyInstance = Proxy.newProxyInstance(
            serviceInterface.classLoader,
            arrayOf<Class<*>>(serviceInterface),
            ProxyBindingHandler(serviceInterface, clientProvider)
        )
        return requireNotNull(serviceInterface.cast(proxyInstance))

    }
}
