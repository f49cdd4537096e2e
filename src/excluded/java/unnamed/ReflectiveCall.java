/*
 * Wraps a reflective call: newInstance invokes the stored method on the stored target with the
 * stored Class as the only argument, and toString returns that class's name.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveCall extends TaggedDecoder {
    public final Class argType;
    public final Method method;
    public final Object target;

    public ReflectiveCall(Method method, Object target, Class cls) {
        super(2);
        this.method = method;
        this.target = target;
        this.argType = cls;
    }

    @Override
    public final Object newInstance() throws InvocationTargetException, IllegalAccessException {
        return this.method.invoke(this.target, this.argType);
    }

    @Override
    public final String toString() {
        return this.argType.getName();
    }
}
