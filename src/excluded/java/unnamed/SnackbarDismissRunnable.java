/*
 * Runnable that captures a BaseTransientBottomBar and calls Z on it when run, so the call can be
 * posted and performed later.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissRunnable implements Runnable {
    public final BaseTransientBottomBar snackbar;

    public SnackbarDismissRunnable(BaseTransientBottomBar baseTransientBottomBar) {
        this.snackbar = baseTransientBottomBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.snackbar.Z();
    }
}
