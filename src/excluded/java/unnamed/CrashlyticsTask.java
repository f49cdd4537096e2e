/*
 * A Runnable whose run method makes one static call on the Crashlytics worker.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class CrashlyticsTask implements Runnable {
        @Override
        public final void run() {
            CrashlyticsWorker.Z();
        }
}
