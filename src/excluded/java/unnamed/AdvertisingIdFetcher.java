/*
 * Runs a watchdog thread that its own constructor starts. It waits up to timeoutMillis for the
 * latch to be counted down. If that does not happen, or the wait is interrupted, it calls C() on
 * the client if the client is still reachable and then sets finished.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.util.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@VisibleForTesting
public final class AdvertisingIdFetcher extends Thread {
    /**
     * Held weakly so the watchdog does not keep the client alive; if the client has been
     * collected, nothing is done.
     */
    public final WeakReference<AdvertisingIdClient> clientRef;
    public final CountDownLatch latch;
    public final long timeoutMillis;
    public boolean finished = false;

    public AdvertisingIdFetcher(AdvertisingIdClient advertisingIdClient, long timeoutMillis) {
        this.clientRef = new WeakReference<>(advertisingIdClient);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        start();
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        WeakReference<AdvertisingIdClient> ref = this.clientRef;
        try {
            // await returns false only on timeout, so a countdown in time leaves finished false.
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                AdvertisingIdClient advertisingIdClient = ref.get();
                if (advertisingIdClient != null) {
                    advertisingIdClient.C();
                    this.finished = true;
                }
            }
        } catch (InterruptedException e) {
            AdvertisingIdClient advertisingIdClient2 = ref.get();
            if (advertisingIdClient2 != null) {
                advertisingIdClient2.C();
                this.finished = true;
            }
        }
    }
}
