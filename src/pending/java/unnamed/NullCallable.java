/*
 * Callable that returns the static HT2.C on every call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public Object call() {
        return HT2.C;
    }
}
