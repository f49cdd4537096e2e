/*
 * Starts the stored intent on the host GoogleApiActivity for a result under request code 2 each
 * time start runs, and returns without doing anything when the intent is null.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class ActivityResultStarter extends StarterBase {
    public final Intent intent;
    public final GoogleApiActivity itHost;

    public ActivityResultStarter(Intent intent, GoogleApiActivity itHost) {
        this.intent = intent;
        this.itHost = itHost;
    }

    @Override
    public final void start() {
        Intent intent = this.intent;
        if (intent == null) {
            return;
        }
        this.itHost.startActivityForResult(intent, 2);
    }
}
