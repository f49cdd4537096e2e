/*
 * Receives an event as two strings plus a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {

    void onEventReceived(String paramString1, String paramString2, Bundle paramBundle);
}
