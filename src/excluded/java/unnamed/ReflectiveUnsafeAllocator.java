/*
 * Creates instances by invoking the stored Method with the target class and Object.class, after
 * types that TypeChecks reports as non-instantiable are rejected with an AssertionError.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator extends Instantiator {

    public final Method method;

    public ReflectiveUnsafeAllocator(Method method) {
        this.method = method;
    }

    @Override
    public final <T> T newInstance(Class<T> c) throws Exception {
        String message = TypeChecks.checkInstantiable(c);
        if (message != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(message));
        }
        Object[] args = new Object[] { c, Object.class};
        // The null receiver means the stored method must be static.
        return (T) method.invoke(null, args);
    }
}
