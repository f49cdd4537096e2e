/*
 * Completes the completion source with a null result once the parent's onComplete has handled the
 * status code and bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class SplitInstallCompletionDispatcher extends SplitInstallDispatcher {
    @Override
    public final void onComplete(int statusCode, Bundle data) throws RemoteException {
        // The parent runs first; if it throws, setResult is skipped.
        super.onComplete(statusCode, data);
        this.completionSource.setResult(null);
    }

    public SplitInstallCompletionDispatcher(LoggerHolder loggerHolder, CompletionSource completionSource) {
        super(loggerHolder, completionSource);
    }
}
