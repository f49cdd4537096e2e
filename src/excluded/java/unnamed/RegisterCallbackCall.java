/*
 * Builds an internal.registerCallback request tagged with the context's callback id. callContext
 * must be set before call, or reading it throws NullPointerException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RegisterCallbackCall implements Callable {
    public CallContext callContext;

    @Override
    public final Object call() {
        CallContext context = this.callContext;
        CallbackRequest createCallbackRequest = new CallbackRequest("internal.registerCallback");
        createCallbackRequest.context = context.callbackId;
        return createCallbackRequest;
    }
}
