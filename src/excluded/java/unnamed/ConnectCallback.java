/*
 * Adapts a Sendbird connect result into one call to the static SendbirdChatMain.Z, passing along
 * the chat main instance, connect id and listener captured at construction.
 */
package unnamed;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.internal.main.SendbirdChatMain;
import com.sendbird.android.user.User;

public final class ConnectCallback implements ConnectHandler {
    public final String connectId;
    public final com.sendbird.android.lPt7 connectListener;
    public final SendbirdChatMain chatMain;

    public ConnectCallback(SendbirdChatMain chatMain, String connectId, com.sendbird.android.lPt7 connectListener) {
        this.chatMain = chatMain;
        this.connectId = connectId;
        this.connectListener = connectListener;
    }

    @Override
    public final void onConnected(User user, SendbirdException e) {
        // The argument order differs from the constructor: listener, exception, chat main, user,
        // then connect id. Both user and exception are forwarded unchanged.
        SendbirdChatMain.Z(this.connectListener, e, this.chatMain, user, this.connectId);
    }
}
