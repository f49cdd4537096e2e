/*
 * Process-wide client that places outgoing requests on a shared RequestQueue and hands each caller
 * the task its request completes. getInstance lazily creates one instance bound to the application
 * context and a single-thread scheduled executor.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    public final Context appContext;
    public final ScheduledExecutorService executor;
    public static MessengerIpcClient instance;
    public RequestQueue queue = new RequestQueue(this);
    public int state = 1;

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        executor = scheduledExecutorService;
        // Keeps the application context rather than the caller's, so a short-lived context passed
        // in is not held by the singleton.
        appContext = context.getApplicationContext();
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory3("MessengerIpcClient"))));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }

    public final synchronized IpcTask enqueue(MessengerRequest messengerRequest) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(messengerRequest.toString()));
        }
        // A queue that refuses a request is dropped; a fresh queue takes this request and later
        // ones.
        if (!queue.add(messengerRequest)) {
            RequestQueue requestQueue = new RequestQueue(this);
            queue = requestQueue;
            requestQueue.add(messengerRequest);
        }
        return messengerRequest.completionSource.task;
    }
}
