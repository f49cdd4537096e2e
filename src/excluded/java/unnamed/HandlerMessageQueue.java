/*
 * Wraps an Android Handler behind TaskHandler and keeps a shared pool of up to 50 PooledMessage
 * wrappers. Each obtain method takes a wrapper from the pool and attaches a fresh Message from the
 * handler. The wrapper then leaves through PooledMessage.send or removeTask, which hand the
 * Message to the handler's queue and return the wrapper to the pool. Pool access synchronizes on
 * the pool list itself, so wrappers can be taken and recycled from any thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public final class HandlerMessageQueue implements TaskHandler {
    /**
     * Shared by every instance; the initial capacity matches the cap of 50 that recycle enforces.
     */
    public static final ArrayList pool = new ArrayList(50);
    public final Handler handler;

    public HandlerMessageQueue(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void release() {
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean isRunning() {
        return this.handler.hasMessages(1);
    }

    @Override
    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    @Override
    public final boolean hasPendingFor(long pendingFor) {
        // Enqueues an empty message with what 2 for delivery at the given uptime in milliseconds;
        // the result is whether it was enqueued.
        return this.handler.sendEmptyMessageAtTime(2, pendingFor);
    }

    @Override
    public final boolean hasMessages(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    @Override
    public final void removeMessages(int what) {
        CommonUtils2.e(what != 0);
        this.handler.removeMessages(what);
    }

    @Override
    public final Looper getLooper() {
        return this.handler.getLooper();
    }

    public static PooledMessage obtain() {
        synchronized (pool) {
            PooledMessage message;
            if (pool.isEmpty()) {
                message = new PooledMessage();
            } else {
                message = (PooledMessage) pool.remove(pool.size() - 1);
            }

            return message;
        }
    }

    @Override
    public final PooledMessage obtainMessage(int what, int arg1, int arg2) {
        PooledMessage pooledMsg = obtain();
        pooledMsg.message = this.handler.obtainMessage(what, arg1, arg2);
        return pooledMsg;
    }

    @Override
    public final boolean removeTask(TaskHandler.Task task) {
        PooledMessage pooledMsg = (PooledMessage) task;
        Message msg = pooledMsg.message;
        // getClass() dereferences msg, so a wrapper whose message is null fails here with
        // NullPointerException before anything is sent.
        msg.getClass();
        boolean remove = this.handler.sendMessageAtFrontOfQueue(msg);
        pooledMsg.recycle();
        return remove;
    }

    @Override
    public final PooledMessage obtainEmptyMessage(int what) {
        PooledMessage msg = obtain();
        msg.message = this.handler.obtainMessage(what);
        return msg;
    }

    @Override
    public final PooledMessage obtainMessageWithObj(int what, Object obj) {
        PooledMessage msg = obtain();
        msg.message = this.handler.obtainMessage(what, obj);
        return msg;
    }

    public static final class PooledMessage implements Task {
        public Message message;

        public final void send() {
            Message message = this.message;
            message.getClass();
            message.sendToTarget();
            recycle();
        }

        public final void recycle() {
            this.message = null;

            synchronized (pool) {
                if (pool.size() < 50) {
                    pool.add(this);
                }

            }
        }
    }
}
