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
