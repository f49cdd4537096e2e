/*
 * Callable that, when run, clears the local cache and app lifecycle preference stores and then
 * runs SendbirdChat's blocking cached-data clear with the stored context and main instance. It
 * returns whatever that call returns. Both preference stores are cleared before the blocking call
 * starts.
 */
package unnamed;

import android.content.Context;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.internal.main.SendbirdChatMain;
import com.sendbird.android.internal.pref.AppLifecyclePrefs;
import com.sendbird.android.internal.pref.BasePrefs;
import com.sendbird.android.internal.pref.LocalCachePrefs;

import java.util.concurrent.Callable;

public final class CacheClearTask implements Callable {
    public final Context context;
    public final SendbirdChatMain main;

    public CacheClearTask(Context context, SendbirdChatMain main) {
        this.context = context;
        this.main = main;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        SendbirdChatMain main = this.main;
        BasePrefs.DefaultImpls.clearAll(LocalCachePrefs.INSTANCE);
        BasePrefs.DefaultImpls.clearAll(AppLifecyclePrefs.INSTANCE);
        return SendbirdChat.clearCachedDataBlocking$sendbird_release(context, main);
    }
}
