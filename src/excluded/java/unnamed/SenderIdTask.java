/*
 * Builds a SubscriptionManager on a background call. It first obtains a process-wide
 * PreferenceStore backed by a named SharedPreferences file and the given executor. The store is
 * cached through a weak reference under the class lock, so concurrent callers share one instance
 * while it is alive. A new store is built once the old one has been garbage collected.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class SenderIdTask implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final FirebaseMessaging messaging;
    public final Settings2 settings;
    public final Handler2 handler;

    public SenderIdTask(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, FirebaseMessaging firebaseMessaging, Settings2 settings, Handler2 handler) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.settings = settings;
        this.handler = handler;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor executor = this.executor;
        PreferenceStore store;
        // Holding the class lock across both the check and the creation keeps two threads from
        // each building a store.
        synchronized (PreferenceStore.class) {
            Reference reference = PreferenceStore.cachedInstance;
            if (reference != null) {
                store = (PreferenceStore) reference.get();
            } else {
                store = null;
            }
            // Create and cache the store when no live instance is held.
            if (store == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new PreferenceStore();
                synchronized (store) {
                    store.queue = PreferenceQueue.create(sharedPreferences, executor);
                }
                // A weak reference lets the store be reclaimed when nothing else holds it. The
                // next call then rebuilds it from the same preferences file.
                PreferenceStore.cachedInstance = new WeakReference<>(store);
            }
        }
        return new SubscriptionManager(this.messaging, this.settings, store, this.handler, context, executor);
    }
}
