/*
 * A Result3 whose message is computed on every getMessage call by invoking the wrapped Callable2
 * and casting its result to String.
 */
package unnamed;

public final class CallableStringSupplier extends Result3 {
    public final Callable2 callable;

    public CallableStringSupplier(Callable2 callable2) {
        super(false, null, null);
        this.callable = callable2;
    }

    @Override
    public final String getMessage() {
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            // Any exception from call, checked or not, is rethrown wrapped in an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
