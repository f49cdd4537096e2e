package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * Receives either a Remote Config update or the error that stopped it.
 */
public interface ConfigCallback {

  /**
   * Called with the update. When the update fails, onError is called instead.
   */
  void onSuccess(ConfigUpdate configUpdate);

  /**
   * Receives the failure in place of onSuccess.
   */
  void onError(FirebaseRemoteConfigException error);
}
