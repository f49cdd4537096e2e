/*
 * Copies one bit of each controllable-insets change into a shared AtomicBoolean, so other code can
 * read the latest value.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsControllableListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean $isImeVisible;

    public InsetsControllableListener(AtomicBoolean $isImeVisible) {
        this.$isImeVisible = $isImeVisible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // Tests the bit whose value is 8, so a mask of 9 sets true and a mask of 1 sets false.
        boolean z = (typeMask & 8) != 0;
        this.$isImeVisible.set(z);
    }
}
