/*
 * Abstracts a Looper-bound message handler: posting Runnables, obtaining pooled messages and
 * checking or removing them by type. It also offers release and a running check, and the empty
 * nested Task interface is the type that removeTask accepts.
 */
package unnamed;

import android.os.Looper;

public interface TaskHandler {
    boolean hasMessages(int msgType);
    boolean removeTask(Task task);
    boolean hasPendingFor(long delay);

    boolean post(Runnable r);
    SystemTaskHandler.PooledMessage obtainMessage(int what, int arg1, int arg2);
    SystemTaskHandler.PooledMessage obtainMessageWithObj(int what, Object obj);
    SystemTaskHandler.PooledMessage obtainEmptyMessage(int what);
    Looper getLooper();

    public interface Task {
    }

    void release();
    boolean isRunning();
    void removeMessages(int msgType);
}
