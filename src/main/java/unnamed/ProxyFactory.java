/*
 * Wraps an InvocationHandler in a dynamic proxy implementing only the given interface, or returns
 * null when no handler is given.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
    public static <T> T newProxy(Class<T> type, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class[]{type}, invocationHandler));
    }
}
