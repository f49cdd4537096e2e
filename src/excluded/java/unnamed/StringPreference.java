/*
 * String setting stored in SharedPreferences under a non-null key, read lazily once and cached,
 * with setValue writing through and updating the cache.
 */
package unnamed;

import android.content.SharedPreferences;

public final class StringPreference {
    public boolean loaded;
    public final String key;
    public final PreferencesHolder holder;
    public String value;

    public StringPreference(PreferencesHolder preferencesHolder, String str) {
        this.holder = preferencesHolder;
        Preconditions.checkNotNull(str);
        this.key = str;
    }

    public final String getValue() {
        if (!this.loaded) {
            this.loaded = true;
            // A missing key yields null, which is cached like any found value, so changes made to
            // the key elsewhere after this first read are not seen.
            this.value = this.holder.getPreferences().getString(this.key, null);
        }
        return this.value;
    }

    public final void setValue(String str) {
        SharedPreferences.Editor edit = this.holder.getPreferences().edit();
        edit.putString(this.key, str);
        edit.apply();
        this.value = str;
    }
}
