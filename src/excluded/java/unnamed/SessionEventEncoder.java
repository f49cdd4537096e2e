/*
 * Writes a DataCollectionStatus into an EncodingContext as three named fields (performance,
 * crashlytics and sessionSamplingRate) through one shared encoder instance.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder3 {

    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();

    public static final zs0 PERFORMANCE = zs0.Z("performance");

    public static final zs0 CRASHLYTICS = zs0.Z("crashlytics");

    public static final zs0 SESSION_SAMPLING_RATE = zs0.Z("sessionSamplingRate");

    /**
     * Both arguments are cast, so any other types throw ClassCastException. The sampling rate goes
     * through writeNumber, while both statuses use writeField.
     */
    public void encode(Object obj, Object obj2) throws IOException {
        DataCollectionStatus status = (DataCollectionStatus) obj;
        EncodingContext context = (EncodingContext) obj2;
        context.writeField(PERFORMANCE, status.performanceStatus);
        context.writeField(CRASHLYTICS, status.crashlyticsStatus);
        context.writeNumber(SESSION_SAMPLING_RATE, status.sessionSamplingRate);
    }
}
