/*
 * Creates instances by invoking a stored Method with the requested class and mask, after
 * TypeChecks rejects any type it reports a problem for.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionAllocator extends Instantiator {
    public final Method method;
    public final int mask;

    public ReflectionAllocator(int mask, Method method) {
        this.method = method;
        this.mask = mask;
    }

    @Override
    public final <T> T newInstance(Class<T> type) throws Exception {
        String problem = TypeChecks.checkInstantiable(type);
        if (problem != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + problem);
        } else {
            Method allocator = this.method;
            Object[] args = new Object[]{type, this.mask};
            // The null receiver means the stored method must be static; mask is boxed to an
            // Integer argument.
            Object instance = allocator.invoke((Object)null, args);
            return (T)instance;
        }
    }
}
