/*
 * A three-argument function that casts its arguments to Throwable, VoidResult and
 * ExecutionContext, calls the callback's onError with none of them, and returns
 * VoidResult.INSTANCE.
 */
package unnamed;

public final class ExceptionHandler2 implements TriFunction {
    public final ExceptionCallback callback;

    public ExceptionHandler2(ExceptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object t, Object u, Object v) {
        Throwable th = (Throwable) t;
        VoidResult result = (VoidResult) u;
        ExecutionContext context = (ExecutionContext) v;
        callback.onError();
        return VoidResult.INSTANCE;
    }
}
