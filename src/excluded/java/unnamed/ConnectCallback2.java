/*
 * Adapts ConnectHandler to a static call on SendbirdChatMain. It captures the chat instance,
 * session key and callback at construction, so the connect result can be forwarded together with
 * them.
 */
package unnamed;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.internal.main.SendbirdChatMain;
import com.sendbird.android.user.User;

public final class ConnectCallback2 implements ConnectHandler {
    public final SendbirdChatMain chatMain;
    public final String sessionKey;
    public final com.sendbird.android.lPt7 callback;

    public ConnectCallback2(SendbirdChatMain chatMain, String sessionKey, com.sendbird.android.lPt7 callback) {
        this.chatMain = chatMain;
        this.sessionKey = sessionKey;
        this.callback = callback;
    }

    @Override
    public final void onConnected(User user, SendbirdException exception) {
        // User and exception are passed on unchanged; handling of success or failure is left to
        // SendbirdChatMain.Code.
        SendbirdChatMain.Code(this.callback, exception, this.chatMain, user, this.sessionKey);
    }
}
