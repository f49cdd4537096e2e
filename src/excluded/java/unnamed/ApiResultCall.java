/*
 * Submits a call through the client's manager by settling the call's c flag, wrapping it in a
 * CallTask, posting it to the manager's handler and returning the same call.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ApiResultCall extends BaseCall {
    public final com.google.android.gms.common.api.GoogleApi client;

    public ApiResultCall(com.google.android.gms.common.api.GoogleApi api) {
        this.client = api;
    }

    public final com.google.android.gms.common.api.internal.cON enqueue(SignInApiCall call) {
        com.google.android.gms.common.api.GoogleApi api = this.client;
        api.getClass();
        // Once c is true it stays true; otherwise it takes the Boolean currently held by
        // BasePendingResult.d.
        call.c = call.c || ((Boolean) BasePendingResult.d.get()).booleanValue();
        ApiManager manager = api.d;
        manager.getClass();
        CallTask task = new CallTask(call);
        // Message code 4 carries the task, the counter's current value and the client, and is
        // handled later on the handler's thread, so the returned call may still lack a result.
        manager.handler.sendMessage(manager.handler.obtainMessage(4, new PendingApiRequest(task, manager.requestCounter.get(), api)));
        return call;
    }
}
