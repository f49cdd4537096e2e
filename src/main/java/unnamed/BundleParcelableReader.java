/*
 * Reads the saved layout manager state from a Bundle as a Parcelable, under a fixed key.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleParcelableReader {

    public static Object getParcelableState(Bundle bundle) {
        return bundle.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    }
}
