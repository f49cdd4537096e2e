/*
 * Decides once, in the constructor, whether data collection is on for one app id, and exposes the
 * result with the callback it was given. It reads a per-app SharedPreferences flag first, then the
 * application's manifest meta-data, and uses true when neither holds the key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class DataCollectionConfig {
  public final DataCollectionCallback callback;
  /**
   * Stored preference if present, else the manifest meta-data value, else true.
   */
  public final boolean dataCollectionEnabled;

  public DataCollectionConfig(Context ctx, String appId, DataCollectionCallback callback) {
    Context appCtx = ColorStateListLoader.resolveContext(ctx);
    // The file name joins a fixed prefix with appId, so each app id keeps its own stored flag.
    String prefName = "com.google.firebase.common.prefs:" + appId;
    SharedPreferences sp = appCtx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    this.callback = callback;
    boolean result;
    // The contains check is needed because getBoolean alone cannot tell a stored true from a
    // missing key, and without it the manifest fallback would never run.
    if (sp.contains("firebase_data_collection_default_enabled")) {
      result = sp.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      result = true;
      try {
        PackageManager pm = appCtx.getPackageManager();
        if (pm != null) {
          ApplicationInfo ai =
            pm.getApplicationInfo(appCtx.getPackageName(), PackageManager.GET_META_DATA);
          if (ai != null && ai.metaData != null
            && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
            result = ai.metaData.getBoolean("firebase_data_collection_default_enabled");
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // A failed package lookup falls back to true, the same default as a missing key.
        result = true;
      }
    }

    dataCollectionEnabled = result;
  }

}
