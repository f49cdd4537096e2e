/*
 * Reads the messaging shared preferences and sends a proxy-retention setting as a one-way request,
 * skipping the request when the stored value already matches.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;

public final class MessagingPrefs {
    /**
     * Prefers the application context when there is one; mode 0 is Context.MODE_PRIVATE.
     */
    public static SharedPreferences getPrefs(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return context.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    public static void setProxyRetention(Context context, Handler2 handler2, boolean z) {
        Task task;
        SharedPreferences prefs = getPrefs(context);
        if (!(prefs.contains("proxy_retention") && prefs.getBoolean("proxy_retention", false) == z)) {
            ClientInfo clientInfo = handler2.Z;
            if (clientInfo.Z.C() >= 241100000) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("proxy_retention", z);
                MessengerIpcClient instance = MessengerIpcClient.getInstance(clientInfo.Code);
                int i;
                // The counter is read and incremented under the instance lock, so concurrent
                // callers each get their own request number.
                synchronized (instance) {
                    i = instance.state;
                    instance.state = i + 1;
                }
                task = instance.Code(new OneWayResponse(i, 4, bundle));
            } else {
                task = Tasks.L(new IOException("SERVICE_NOT_AVAILABLE"));
            }
            task.a(new CompletionListener(), new ProxyRetentionCallback(context, z));
        }
    }
}
