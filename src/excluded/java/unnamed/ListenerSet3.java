/*
 * Queues events for a set of listener holders and delivers them in order on the looper thread that
 * the clock's session handler runs on. sendEvent enqueues a Runnable built from a snapshot of the
 * current holders, then flushes. Events sent while a flush is running are appended to the running
 * queue rather than delivered at once. release marks every holder released, reports any pending
 * flags through the flush listener, then empties the set. The lock guards only the released flag,
 * so add can be called from any thread while the other methods call verifyThread.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet3<T> {
    /**
     * Set under lock by release; once true, add silently ignores new listeners.
     */
    public boolean released;
    public final SessionFactory clock;
    /**
     * Holders compare equal by their listener, so adding the same listener twice keeps only one
     * holder.
     */
    public final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
    public final FlushListener<T> eventListener;
    public final Object lock;
    /**
     * Events currently being delivered; the head stays in the deque while it runs, so a nested
     * flush sees the queue as non-empty.
     */
    public final ArrayDeque<Runnable> flushingQueue;
    /**
     * Events enqueued but not yet moved into the flushing queue.
     */
    public final ArrayDeque<Runnable> pendingQueue;
    public final TaskHandler handler;
    public final boolean checkThread;

    public interface Event2<T> {
        void invoke(T listener);
    }

    public interface FlushListener<T> {
        void onFlush(T listener, Result2 flags);
    }

    public ListenerSet3(CopyOnWriteArraySet<ListenerHolder<T>> listenerHolderSet, Looper looper, SessionFactory clock, FlushListener<T> eventListener, boolean checkThread) {
        this.clock = clock;
        this.listeners = listenerHolderSet;
        this.eventListener = eventListener;
        this.lock = new Object();
        this.flushingQueue = new ArrayDeque<>();
        this.pendingQueue = new ArrayDeque<>();
        this.handler = clock.createSession(looper, new DelayedMessageHandler(this));
        this.checkThread = checkThread;
    }

    public ListenerSet3(Looper looper, SessionFactory clock, FlushListener<T> eventListener) {
        this(new CopyOnWriteArraySet<ListenerHolder<T>>(), looper, clock, eventListener, true);
    }

    /**
     * When checkThread is true, the caller must be on the handler looper's thread, otherwise the
     * state check fails; with checkThread false this does nothing.
     */
    public final void verifyThread() {
        if (!this.checkThread) {
            return;
        }
        Checks.checkState(Thread.currentThread() == this.handler.getLooper().getThread());
    }

    public final void add(T listener) {
        Objects.requireNonNull(listener);
        synchronized (this.lock) {
            if (this.released) {
                return;
            }
            this.listeners.add(new ListenerHolder<>(listener));
        }
    }

    public final void sendEvent(int eventFlag, Event2<T> event) {
        enqueueEvent(eventFlag, event);
        flushEvents();
    }

    public final void flushEvents() {
        verifyThread();
        if (this.pendingQueue.isEmpty()) {
            return;
        }
        if (!this.handler.isRunning()) {
            TaskHandler handler = this.handler;
            handler.removeTask(handler.obtainEmptyMessage(1));
        }
        // A non-empty flushing queue means this call is nested inside a running flush, for example
        // a listener sending an event. The new events are appended there and the outer loop
        // delivers them, which keeps the order intact.
        boolean isFlushing = !this.flushingQueue.isEmpty();
        this.flushingQueue.addAll(this.pendingQueue);
        this.pendingQueue.clear();
        if (isFlushing) {
            return;
        }
        while (!this.flushingQueue.isEmpty()) {
            // The head is removed only after it has run, so it still occupies the queue during the
            // callback and nested calls keep returning early.
            this.flushingQueue.peekFirst().run();
            this.flushingQueue.removeFirst();
        }
    }

    public final void release() {
        verifyThread();
        synchronized (this.lock) {
            this.released = true;
        }
        // Holders with unreported flags get one final onFlush before the set is cleared.
        for (ListenerHolder<T> listenerHolder : this.listeners) {
            FlushListener<T> eventListener = this.eventListener;
            listenerHolder.released = true;
            if (listenerHolder.needsNotify) {
                listenerHolder.needsNotify = false;
                eventListener.onFlush(listenerHolder.listener, listenerHolder.builder.build());
            }
        }
        this.listeners.clear();
    }

    public final void enqueueEvent(int eventFlag, Event2<T> event) {
        verifyThread();
        // Copying the set means listeners added after this call do not receive this event.
        CopyOnWriteArraySet<ListenerHolder<T>> listenersSnapshot = new CopyOnWriteArraySet<>(this.listeners);
        this.pendingQueue.add(new ListenerNotifier(listenersSnapshot, eventFlag, event));
    }

    /**
     * Per-listener wrapper carrying the released mark and the flags collected in the builder,
     * which are reported through onFlush when needsNotify is set.
     */
    public static final class ListenerHolder<T> {
        public boolean released;
        public final T listener;
        public boolean needsNotify;
        public Result2.Builder builder;

        public ListenerHolder(T listener) {
            this.listener = listener;
            this.builder = new Result2.Builder();
        }

        @Override
        public final int hashCode() {
            return this.listener.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || ListenerHolder.class != obj.getClass()) {
                return false;
            }
            return this.listener.equals(((ListenerHolder) obj).listener);
        }
    }
}
