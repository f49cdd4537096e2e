/*
 * Reflection proxy handler that answers hashCode, equals and toString itself. It passes every
 * other call to delegate and always returns null for those calls.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

internal class ProxyHandler(
        private val delegate: BroadcastInvocationHandler
) : InvocationHandler {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun invoke(proxy: Any, method: Method, args: Array<Any>?): Any? {
        return when {
            // hashCode and toString report this handler's own values, not the delegate's.
            method.name == "hashCode" && (args == null || args.isEmpty()) -> hashCode()
            // equals compares against the proxy by identity.
            method.name == "equals" && args != null && args.size == 1 -> proxy === args[0]
            method.name == "toString" && (args == null || args.isEmpty()) -> toString()
            else -> {
                delegate.invoke(proxy, method, args)
                null
            }
        }
    }
}
