// Waits: its one user, the pending PreferencesAdapter (a PushPrefs provider: PushPrefs in no file), is named by no file, and
// PreferencesTokenStore is pending (TextStorage in no file); nothing registers the push token store.
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to the PreferencesTokenStore constructor, which takes only the preferences.
 */
object PreferencesServiceFactory : FunctionReferenceImpl(
    1, PreferencesTokenStore::class.java,
    "<init>", "<init>(Lcom/ixratia/app/util/Preferences;)V", 0
), Function1<AppPreferences, PreferencesTokenStore> {
    override fun invoke(p1: AppPreferences) = PreferencesTokenStore(p1)
}
