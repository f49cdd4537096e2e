/*
 * Thread that lowers itself to the lowest priority and waits on its own monitor until interrupted,
 * then ends.
 */
package unnamed;

import android.os.Process;

public final class WaitingThread extends Thread {
    public WaitingThread(ThreadGroup tg, String name) {
        super(tg, name);
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        synchronized (this)
        {
            // Blocks until the thread is interrupted.
            try
            {
                // Loops so that notifications and spurious wakeups go back to waiting.
                for (;;)
                    wait();
            }
            catch (InterruptedException e) { }
        }
    }
}
