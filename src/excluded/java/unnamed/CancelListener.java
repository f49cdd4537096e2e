/*
 * Links an Android CancellationSignal to a task's presenter: on cancel it calls cancel and then
 * reset on that presenter, both with StringOperations.EMPTY.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final CancelableTask task;

    public CancelListener(CancelableTask cancelableTask) {
        this.task = cancelableTask;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        CancelableTask cancelableTask = this.task;
        if (cancelableTask != null) {
            Presenter presenter = cancelableTask.presenter;
            if (presenter != null) {
                presenter.cancel(StringOperations.EMPTY);
            }
            // The presenter is read again here, so if cancel cleared it, reset is skipped; a null
            // task or presenter does nothing.
            Presenter presenter2 = cancelableTask.presenter;
            if (presenter2 != null) {
                presenter2.reset(StringOperations.EMPTY);
            }
        }
    }
}
