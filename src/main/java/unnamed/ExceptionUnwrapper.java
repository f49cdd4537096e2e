/*
 * Strips wrapper exceptions from a throwable, recursing through causes until it reaches one that
 * is not an unwrappable wrapper.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.ExecutionException;

/*
 * Utility for getting the cause of an exception, unwrapping completion exceptions,
 * execution exceptions, invocation target exceptions and undeclared throwable exceptions.
 */
public final class ExceptionUnwrapper {

    public static final ExceptionUnwrapper INSTANCE = new ExceptionUnwrapper();
    public static final Class<?> completionExceptionClass;

    static {
        Class<?> clazz;
        // CompletionException is found by name so that this class still loads where that type is
        // missing; the field is then null and that wrapper is never unwrapped.
        try {
            clazz = Class.forName("java.util.concurrent.CompletionException");
        } catch (ClassNotFoundException tr) {
            clazz = null;
        }
        completionExceptionClass = clazz;
    }

    public final Throwable unwrapException(Throwable exception) {
        // Only a wrapper with a cause is unwrapped. An ExecutionException around an
        // InvocationTargetException around an IOException yields the IOException, while an
        // ExecutionException with no cause is returned as is.
        if (exception.getCause() != null) {
            if (exception instanceof ExecutionException
                || ((completionExceptionClass != null) && completionExceptionClass.isInstance(exception))
                    || (exception instanceof InvocationTargetException)
                        || (exception instanceof UndeclaredThrowableException))
                return unwrapException(exception.getCause());
        }
        return exception;
    }
}
