/*
 * Sends one request through its owner's client on the calling thread. It returns the response code
 * as an Integer, or -1 when there is no client, no call, no response, or an IOException.
 */
package unnamed;

import android.net.TrafficStats;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class RequestSendTask implements Callable {
    public final RequestOwner owner;
    public final Request2 request;

    public RequestSendTask(RequestOwner requestOwner, Request2 request2) {
        this.owner = requestOwner;
        this.request = request2;
    }

    @Override
    public final Object call() {
        RequestOwner requestOwner = this.owner;
        NullChecks.checkNotNull(requestOwner, "this$0");
        Request2 request2 = this.request;
        String tag = requestOwner.tag;
        int status;
        try {
            LogHelper.info(tag, "Sending request: %s", request2);
            // Tags this thread's socket traffic with 1 for Android's TrafficStats; the tag stays
            // on the thread after the method returns.
            TrafficStats.setThreadStatsTag(1);
            VB1 client = requestOwner.client;
            Lz call;
            Response2 response2;
            // The assignment inside the condition runs only when client is non-null, so call is
            // never read while unset.
            if (client != null && (call = client.C(request2)) != null) {
                response2 = call.execute();
            } else {
                response2 = null;
            }
            if (response2 != null) {
                C92 responseBody = response2.body;
                if (responseBody != null) {
                    // The body is closed unread so the connection is released; only the status
                    // code is kept.
                    responseBody.close();
                }
                status = response2.code;
            } else {
                status = -1;
            }
        } catch (IOException e) {
            LogHelper.error(tag, "Request sending failed: %s", e.toString());
            status = -1;
        }
        // status is autoboxed to Integer, because call() returns Object.
        return status;
    }
}
