/*
 * Packages a token and a completion handler so that call registers the token with Sendbird Chat as
 * a GCM push token.
 */
package unnamed;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.push.PushTokenType;

import java.util.concurrent.Callable;

public final class PushTokenRegistrar implements Callable {
    public final String gcmToken;
    public final PushCompletionHandler handler;

    public PushTokenRegistrar(String gcmRegToken, PushCompletionHandler completionHandler) {
        gcmToken = gcmRegToken;
        handler = completionHandler;
    }

    @Override
    public final Object call() {
        String token = gcmToken;
        // Reaches the current user manager through the main SendbirdChat instance and hands it the
        // token, with the handler wrapped in a com9 callback; call then returns Unit.INSTANCE.
        SendbirdChat.sendbirdChatMain$sendbird_release(true).getCurrentUserManager$sendbird_release()
                .registerPushToken(PushTokenType.GCM, token, new com.sendbird.android.com9(handler));
        return Unit.INSTANCE;
    }
}
