/*
 * Pairs a location callback with an identity key and delivers notifications on a given Looper. The
 * constructor wraps the looper in a LooperExecutor and builds a ListenerKey from the callback and
 * the tag. notifyListeners queues a NotifyListenerTask on that executor, so the Notifier runs on
 * the looper's thread rather than the caller's.
 */
package unnamed;

import android.os.Looper;

public final class ListenerRegistration2<L> {
    public final LooperExecutor executor;
    /**
     * volatile, so a value written on one thread is visible to tasks running on the looper thread.
     */
    public volatile LocationUpdateCallback callback;
    public volatile ListenerKey registration;

    public ListenerRegistration2(Looper looper, LocationUpdateCallback locationUpdateCallback, String str) {
        this.executor = new LooperExecutor(looper);
        this.callback = locationUpdateCallback;
        GU1.B(str);
        this.registration = new ListenerKey<>(locationUpdateCallback, str);
    }

    public final void notifyListeners(Notifier<? super L> notifier) {
        NotifyListenerTask task = new NotifyListenerTask(this, notifier);
        executor.execute(task);
    }

    public interface Notifier<L> {
        void onNotify(LocationUpdateCallback releaseOperation);
    }

    public static final class ListenerKey<L> {
        public final Object target;
        public final String tag;

        public ListenerKey(L obj, String str) {
            this.target = obj;
            this.tag = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListenerKey)) {
                return false;
            }
            ListenerKey other = (ListenerKey) obj;
            // target is compared by reference, so two equal but distinct callbacks give different
            // keys. A null tag makes equals and hashCode throw.
            return this.target == other.target && this.tag.equals(other.tag);
        }

        @Override
        public final int hashCode() {
            // identityHashCode matches the reference comparison in equals, which keeps equal keys
            // hashing alike.
            return (System.identityHashCode(this.target) * 31) + this.tag.hashCode();
        }
    }
}
