/*
 * Captures a response handler, a request queue and a send command, so a later response can be
 * passed on together with all three.
 */
package unnamed;

import com.sendbird.android.internal.network.RequestQueueImpl;
import com.sendbird.android.internal.network.client.ResponseHandler;
import com.sendbird.android.internal.network.commands.ws.SendSBCommand;
import com.sendbird.android.internal.utils.Response;

public final class SendCommandResponseHandler implements ResponseHandler {
    public final SendSBCommand command;
    public final ResponseHandler handler;
    public final RequestQueueImpl requestQueue;

    public SendCommandResponseHandler(ResponseHandler responseHandler, RequestQueueImpl requestQueueImpl, SendSBCommand sendSBCommand) {
        this.handler = responseHandler;
        this.requestQueue = requestQueueImpl;
        this.command = sendSBCommand;
    }

    @Override // com.sendbird.android.internal.network.client.ResponseHandler
    public final void onResult(Response response) {
        // Keeps no state beyond the three final fields. The whole of this method is the one call
        // to the static RequestQueueImpl.Z.
        RequestQueueImpl.Z(this.handler, this.requestQueue, this.command, response);
    }
}
