/*
 * Forwards a CancellationSignal cancellation to the held pending request by calling its cancel
 * with a null argument.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelCallback implements CancellationSignal.OnCancelListener {
    public final PendingRequest request;

    public CancelCallback(final PendingRequest request) {
        this.request = request;
    }

    @Override
    public final void onCancel() {
        this.request.cancel(null);
    }
}
