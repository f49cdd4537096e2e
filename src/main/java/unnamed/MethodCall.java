/*
 * Describes one reflective call: the target class, the target object, the Method and its
 * arguments. The arguments are held as an unmodifiable view of the caller's list.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodCall {

    public final Method method;
    public final List<?> arguments;
    public final Class<?> targetClass;
    public final Object target;

    public MethodCall(Class<?> targetClass, Object target, Method method, ArrayList<?> arguments) {
        this.targetClass = targetClass;
        this.target = target;
        this.method = method;
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override
    public String toString() {
        String format = "%s.%s() %s";
        Class<?> targetClass = this.targetClass;
        Method method = this.method;
        // Example: a call to length on java.lang.String with no arguments prints
        // "java.lang.String.length() []".
        return String.format(format, targetClass.getName(), method.getName(), this.arguments);
    }
}
