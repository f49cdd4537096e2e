/*
 * Adapts one object to two callback roles, chosen by constructor: the first stores a request body,
 * result callback and event logger for the HTTP response path, the second stores a job context,
 * start mode and suspend block for launching async work. The three shared fields are cast back to
 * whichever types the called method needs, so each instance should only receive the calls that
 * match its constructor.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchCallback implements ResponseHandler, Callback3.Resolver {

    public final Object source;
    public final Object callback;
    public final Object listener;

    public ConfigFetchCallback(JSONObject body, TokenizationCallback2 callback, HttpClient2 logger) {
        this.source = body;
        this.callback = callback;
        this.listener = logger;
    }

    public ConfigFetchCallback(JobContext context, StartMode start, PairFunction block) {
        this.source = context;
        this.callback = start;
        this.listener = (SuspendBlock) block;
    }

    @Override
    public Object runAsync(Callback3.Completer flow) {
        TaskJob.Key key = TaskJob.Key.INSTANCE;
        JobContext context = (JobContext) source;
        // The context's job is looked up so that cancelling the completer also reaches that job
        // through the hook, which runs inline on the cancelling thread.
        TaskJob job = (TaskJob) context.get(key);
        flow.addCancellationListener(new CancelHook(2, job), InlineExecutor.INSTANCE);

        TaskScope scope = Scopes.fromContext(context);
        // The coroutine receives the completer, and it is launched in a scope built from the same
        // context with the stored start mode.
        LaunchFutureCoroutine coroutine = new LaunchFutureCoroutine((PairFunction) (SuspendBlock) listener, flow, null);
        return Launcher.launch(scope, null, (StartMode) callback, coroutine, 1);
    }

    @Override
    public void onError(HttpResponse response, Exception error) {
        TokenizationCallback2 callbackObj = (TokenizationCallback2) callback;
        HttpClient2 eventLogger = (HttpClient2) listener;
        // With a response, a latency event is logged from its start and end times and the body's
        // operationName before the body is delivered. With no response the error is delivered
        // instead. When both are null the callback is never invoked.
        if (response != null) {
            RequestTiming timing = response.timing;
            JSONObject bodyJson = (JSONObject) source;
            try {
                // keeps the JSONException handler valid for the compiler
                if (false) {
                    throw (JSONException) null;
                }
                String operationName = bodyJson.optString("operationName");
                if (operationName != null) {
                    eventLogger.logEvent("core:api-request-latency", new AnalyticsEventParams(Long.valueOf(timing.startMillis), Long.valueOf(timing.endMillis), operationName));
                }
                callbackObj.onResult(response.body, null);
            } catch (JSONException e) {
                callbackObj.onResult(null, e);
            }
        } else if (error != null) {
            callbackObj.onResult(null, error);
        }
    }
}
