/*
 * An Android CancellationSignal listener whose onCancel throws NullPointerException.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationListener implements CancellationSignal.OnCancelListener
{
    @Override
    public final void onCancel() {
        throw null;
    }
}
