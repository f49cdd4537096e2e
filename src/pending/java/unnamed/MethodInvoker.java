/*
 * Creates objects by calling a static method through reflection with targetClass and Object.class
 * as its two arguments; toString reports the target class name.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker extends TaggedDecoder {
    public final Method method;
    public final Class targetClass;

    public MethodInvoker(Method method, Class targetClass) {
        super(2);
        this.method = method;
        this.targetClass = targetClass;
    }

    @Override
    public Object newInstance() throws InvocationTargetException, IllegalAccessException {
        // A null receiver works only for a static method; exceptions thrown inside it arrive
        // wrapped in InvocationTargetException.
        return this.method.invoke((Object) null, new Object[]{this.targetClass, Object.class});
    }

    @Override
    public String toString() {
        return this.targetClass.getName();
    }
}
