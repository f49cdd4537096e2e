/*
 * Bridges a status callback to a completion. A successful Status sets the payload as the result;
 * otherwise SharedHelpers3.toException turns the Status into an exception, which is set as the
 * failure.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class TaskResultCallback extends StatusCallbackStub {

    public final CompletionSource completion;

    public TaskResultCallback(CompletionSource completionSource) {
        this.completion = completionSource;
    }

    @Override
    public final void onStatusResult(Status status, StatusPayload payload) {
        int defaultCode = CallbackConstants.DEFAULT_CODE;
        boolean f11 = status.isSuccess();
        CompletionSource completionSource = this.completion;
        if (f11) {
            completionSource.setResult(payload);
        } else {
            completionSource.setException(SharedHelpers3.toException(status));
        }
    }
}
