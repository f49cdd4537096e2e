/*
 * Contract for an event consumer: start, log bundles, events and samples, flush, release and shut
 * down.
 */
package unnamed;

import android.os.Bundle;

public interface EventSink {
    void flush();

    void logBundle(Bundle bundle);

    void logEvent(int i, CryptoInfoHolder cryptoInfoHolder, long j, int i2);

    void logSample(int i, int i2, int i3, long j);

    void release();

    void shutdown();

    void start();
}
