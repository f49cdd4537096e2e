/*
 * Checks each TotalCaptureResult against a stored timestamp using BitUtils.matchesTimestamp. On a
 * match it calls the listener with null and returns true. Otherwise it returns false and does not
 * call the listener.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultListener implements BitUtils.Predicate {
    public final CompletionCallback.Listener callback;
    public final long timestampNs;

    public CaptureResultListener(long j, CompletionCallback.Listener listener) {
        this.timestampNs = j;
        this.callback = listener;
    }

    @Override // unnamed.BitUtils.Predicate
    public final boolean matches(TotalCaptureResult captureResult) {
        if (!BitUtils.matchesTimestamp(captureResult, this.timestampNs)) {
            return false;
        }
        this.callback.onResult(null);
        return true;
    }
}
