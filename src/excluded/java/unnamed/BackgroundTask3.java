/*
 * Runs itself once on a new single-thread executor, and each run rewrites the shared statics
 * counter1 and sState, throwing a NullPointerException through throw null when a parity check
 * fails.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundTask3 implements Runnable {
    // Counters driving the opaque branch checks below
    public static int counter1 = 0;
    public static int sState = 1;

    public BackgroundTask3() {
    }

    public final void schedule() {
        // Equals sState + 39; with sState 1 this is 40, which is even, so the task is submitted
        // normally.
        int next = -2 - ~(sState + 40);
        counter1 = next % 128;
        if (next % 2 != 0) {
            ExecutorService oddExecutor = Executors.newSingleThreadExecutor();
            oddExecutor.execute(this);
            oddExecutor.shutdown();
            throw null;
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this);
        executor.shutdown();
    }

    @Override
    public final void run() {
        int state = sState;
        int mixed = (state & 0x65) - ~(state | 0x65) - 1;
        counter1 = mixed % 128;
        if (mixed % 2 != 0) {
            CharArrays.safe_copy(null);
            CharArrays.safe_copy(null);
            throw null;
        }
        CharArrays.safe_copy(null);
        CharArrays.safe_copy(null);
        int current = counter1;
        int masked = current | 0xf;
        // Equals current + 15. Starting from sState 1, mixed is 102 and updated is 117, which is
        // odd, so run returns and sState becomes 117.
        int updated = (masked << 1) - (~(current & 0xf) & masked);
        sState = updated % 128;
        if (updated % 2 == 0) {
            throw null;
        }
    }

    public BackgroundTask3(int i) {
    }
}
