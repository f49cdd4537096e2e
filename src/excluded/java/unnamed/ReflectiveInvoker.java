/*
 * Produces objects by invoking a stored static Method with receiverType and the int argument;
 * toString reports the receiver type's name.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends TaggedDecoder {
    public final Method method;
    public final Class receiverType;
    public final int argument;

    public ReflectiveInvoker(Method method, Class receiverType, int argument) {
        super(2);
        this.method = method;
        this.receiverType = receiverType;
        this.argument = argument;
    }

    @Override
    public final Object newInstance() throws InvocationTargetException, IllegalAccessException {
        // The null receiver requires method to be static. The int is boxed, and anything thrown
        // inside arrives wrapped in InvocationTargetException.
        return this.method.invoke(null, this.receiverType, this.argument);
    }

    @Override
    public final String toString() {
        return this.receiverType.getName();
    }
}
