/*
 * Runnable that only logs, at debug level, that external flash AE mode is disabled.
 */
package unnamed;

import android.util.Log;

public final class FlashAeDisabledLogger implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
    }
}
