/*
 * Dynamic-proxy handler that answers hashCode, equals and toString locally and turns every other
 * call into a dependency lookup. The method's return type is mapped to a Key through
 * RouteRegistry, first by Class and then by generic type name, and the supplier's client resolves
 * it. Only no-argument methods can be served.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.NoWhenBranchMatchedException;

public final class ProxyBindingHandler implements InvocationHandler {
    public final Class type;
    public final Supplier2 supplier;

    public ProxyBindingHandler(Class type, Supplier2 supplier) {
        this.type = type;
        this.supplier = supplier;
    }

    @Override
    public Object invoke(Object proxyObject, Method method, Object[] args) {
        String methodName = method.getName();
        if(methodName != null) {
            // Names are matched by hash and then confirmed with equals; a different name sharing a
            // hash falls through to the lookup.
            switch(methodName.hashCode()) {
                case 147696667:
                    if(methodName.equals("hashCode")) {
                        // Hash and text come from the proxied type's Class, so every proxy for one
                        // type shares them.
                        return type.hashCode();
                    }
                    break;
                case -1295482945:
                    if(methodName.equals("equals")) {
                        boolean equals = false;
                        // A proxy equals only itself by reference.
                        if(proxyObject == args[0]) {
                            equals = true;
                        }
                        return equals;
                    }
                    break;
                case -1776922004:
                    if(methodName.equals("toString")) {
                        return type.toString();
                    }
                    break;
            }
        }
        // The supplier is called on every proxied call. It must yield a Component (a scope over
        // the registry); anything else throws.
        NetworkClient client = (NetworkClient) supplier.get();
        // A null args array, as passed for no-argument methods, counts as empty.
        Object[] argsTmp = args == null ? new Object[0] : args;
        if ( argsTmp.length != 0) {
            throw new IllegalStateException("Method with parameters not supported");
        }

        // The registry collects its definitions when it is made, so there is no binding map to build here.
        if (!(client instanceof Component)) {
            throw new NoWhenBranchMatchedException();
        }

        // The exact Class is tried first. The name lookup covers parameterized return types, e.g.
        // a method returning List<String> is looked up under java.util.List<java.lang.String>.
        Key key3 = RouteRegistry.keysByClass.get(method.getReturnType());
        if (key3 == null) {
            key3 = RouteRegistry.keysByName.get(method.getGenericReturnType().getTypeName());
        }
        if (key3 == null) {
            throw new IllegalStateException(("No binding found for " + method.getGenericReturnType()).toString());
        } else {
            // The handler keeps no result, so every call goes through request(key).get() again.
            return client.request(key3).get();
        }
    }
}
