/*
 * Sends one user message through the context's request queue when invoked, and turns the reply
 * into a received-message command of type MESG. The constructor only captures the context,
 * channel, message and creation parameters. All the work happens in runFallbackApi, which blocks
 * until the request finishes and then either returns the command or throws.
 */
package unnamed;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.OpenChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.commands.CommandType;
import com.sendbird.android.internal.network.commands.api.message.SendUserMessageRequest;
import com.sendbird.android.internal.network.commands.ws.CommandFallbackApiHandler;
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand;
import com.sendbird.android.internal.network.commands.ws.ReceivedUserMessageCommand;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

public final class FallbackUserMessageHandler implements CommandFallbackApiHandler {

    public final SendbirdContext context;
    public final BaseChannel channel;
    public final UserMessage message;
    public final UserMessageCreateParams params;

    public FallbackUserMessageHandler(SendbirdContext sendbirdContext, BaseChannel baseChannel, UserMessage userMessage, UserMessageCreateParams userMessageCreateParams) {
        this.context = sendbirdContext;
        this.channel = baseChannel;
        this.message = userMessage;
        this.params = userMessageCreateParams;
    }

    @Override
    public final ReceiveSBCommand runFallbackApi() throws SendbirdException {
        SendbirdContext sendbirdContext = this.context;
        // The Kotlin null checks throw at once if the captured context, channel or params are
        // null.
        Intrinsics.checkNotNullParameter(sendbirdContext, "$context");
        BaseChannel baseChannel = this.channel;
        Intrinsics.checkNotNullParameter(baseChannel, "$channel");
        UserMessage userMessage = this.message;
        UserMessageCreateParams userMessageCreateParams = this.params;
        Intrinsics.checkNotNullParameter(userMessageCreateParams, "$params");
        Response response;
        try {
            // An instanceof test marks the request as open-channel or not. The message's request
            // id goes both into the request and in as the queue key, and get() waits for the
            // result.
            response = (Response) sendbirdContext.getRequestQueue().send(new SendUserMessageRequest(baseChannel instanceof OpenChannel,baseChannel.getUrl(), userMessage.getReqId(), userMessageCreateParams, sendbirdContext.getCurrentUser()), userMessage.getReqId()).get();
            Intrinsics.checkNotNullExpressionValue(response, "context.requestQueue.sen\u2026requestId\n        ).get()");
        } catch (Exception e) {
            throw new SendbirdException(0, e);
        }
        if (response instanceof Response.Success) {
            // On success the JSON body is turned into a string and wrapped as a MESG command with
            // the flag set to true.
            String jsonString = ((JsonObject) ((Response.Success) response).getValue()).toString();
            Intrinsics.checkNotNullExpressionValue(jsonString, "response.value.toString()");
            return new ReceivedUserMessageCommand(CommandType.MESG, jsonString, true);
        } else if (response instanceof Response.Failure) {
            // A failure rethrows the exception the response carries; the last branch is reached
            // only by a Response that is neither Success nor Failure.
            throw ((Response.Failure) response).getE();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
