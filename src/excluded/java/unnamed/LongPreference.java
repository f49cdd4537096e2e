/*
 * Long value backed by shared preferences under a fixed key, with an in-memory cache that is
 * filled on the first read and updated on each write.
 */
package unnamed;

import android.content.SharedPreferences;

public final class LongPreference {
    public long cachedValue;
    public final long defaultValue;
    public boolean loaded;
    public final PreferenceStorage storage;

    // Reads the stored value once, then serves the cached one.
    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            // The default applies only when the key is absent from the preferences.
            this.cachedValue = this.storage.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor edit = this.storage.getPreferences().edit();
        edit.putLong(this.key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
        this.cachedValue = value;
    }
    public final String key;

    public LongPreference(PreferenceStorage storage, String key, long defaultValue) {
        this.storage = storage;
        Checks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
