/*
 * Static wrappers for newer platform APIs: a package lookup for com.google.android.gsf that throws
 * NameNotFoundException when it is absent, a new EditorBoundsInfo builder, and the typed
 * getParcelable for the Intercom preview arguments key.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.inputmethod.EditorBoundsInfo;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs;

public final class CompatUtils {
    public static void checkGsfInstalled(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo("com.google.android.gsf", packageInfoFlags);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Object getPreviewArgs(Bundle bundle) {
        return bundle.getParcelable("INTERCOM_PREVIEW_ARGS", IntercomPreviewArgs.class);
    }
}
