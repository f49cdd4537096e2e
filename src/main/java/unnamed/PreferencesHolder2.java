/*
 * Wraps a SharedPreferences instance; the volatile static field lets a holder be published across
 * threads.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesHolder2 {
    public static volatile PreferencesHolder2 instance;
    public final SharedPreferences preferences;

    public PreferencesHolder2(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }
}
