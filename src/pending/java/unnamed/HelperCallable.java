/*
 * Calls ProgressCache.INSTANCE.update with the request's target and returns its result. The
 * getClass call throws NullPointerException first when the request is null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class HelperCallable implements Callable {
    public final UpdateRequest helper;

    public HelperCallable(UpdateRequest request) {
        this.helper = request;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        UpdateRequest request = this.helper;
        request.getClass();
        return ProgressCache.INSTANCE.update(request.target);
    }
}
