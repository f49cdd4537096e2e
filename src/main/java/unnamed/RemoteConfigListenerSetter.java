/*
 * Declares one method that takes a Crashlytics remote config listener and registers it.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;

public interface RemoteConfigListenerSetter {
    void registerListener(CrashlyticsRemoteConfigListener listener);
}
