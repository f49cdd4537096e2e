/*
 * Clears per-user session state when the store sees a logout, an account deletion or an
 * environment change. When sign-up is cancelled, it only drops the token cache. isRelevant does
 * this work as a side effect while it inspects each action, and it returns false for every action.
 * clearSession first dispatches actions that carry the current access token. It then wipes
 * preferences, the HTTP cache, the token store, cached images and the profile bitmap, and finally
 * recenters the map.
 */
package unnamed

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.OkHttpClient
import java.io.File
import java.io.IOException

class LogoutMiddleware(
    private val okHttpClient: OkHttpClient,
    private val imageLoader: ImageFileCache,
    private val logoutInteractor: LogoutInteractor,
    private val crashlytics: FirebaseCrashlytics?,
    private val tokenHolder: AuthTokenStore,
    private val preferences: AppPreferences,
    private val coverageManager: CoverageManager,
    private val context: Context,
    private val onEnvChange: EnvChangeListener
    ): ReduxComponent<Action, AppState>() {

    override fun isRelevant(action: Action, state: AppState): Boolean {
        when (action) {
            AccountAction.DeleteUserSucceeded,
            is AccountAction.Logout -> {
                clearSession(state)
            }
            is OnboardingState.CancelSignUp -> tokenHolder.clearCache()
            is Action4.ChangeEnvironment -> {
                clearSession(state)
                onEnvChange()
            }
            is DashboardAction.DropTaxiDashboardCache -> {
                // This branch is reached through the DropTaxiDashboardCache action that
                // clearSession dispatches, so the logout call uses the token captured before the
                // store was cleared.
                logoutInteractor.logout(action.accessToken) {}
            }
            else -> {}
        }
        return false
    }

    private fun clearSession(state: AppState) {
        // This must run before tokenHolder.clearCache below, because once the cache is cleared the
        // token is null and neither action would be dispatched.
        tokenHolder.token?.let { token ->
            dispatch(PushTokenAction.ClearFirebaseToken(token.access_token))
            dispatch(DashboardAction.DropTaxiDashboardCache(token.access_token))
        }
        // Remove every stored preference except the keys that must survive a logout.
        preferences.let { prefs ->
            prefs.prefs.edit().run {
                (preferences.prefs.all.keys - AppPreferences.PreferenceKeys.debugPreferenceKeys).forEach {
                    remove(it)
                }
                apply()
            }
        }
        okHttpClient.let { client ->
            client.cache?.run {
                try {
                    evictAll()
                } catch (ioe: IOException) {
                    // Clearing the HTTP cache is best effort; the client keeps using it.
                }
            }
        }
        tokenHolder.clearCache()
        crashlytics?.setUserId("")
        AnalyticsTracker.track(AnalyticsEvent.LOGOUT)

        imageLoader.let { loader ->
            loader.cachePreferences.all.forEach {
                val value = it.value
                if (value is String) {
                    // Only String values are treated as file names under cacheDir; other entries
                    // are skipped.
                    File(loader.context.cacheDir, value).delete()
                }
            }
            // These preferences are cleared after the loop because the file names are read from
            // them.
            loader.cachePreferences.edit().run {
                clear()
                apply()
            }
        }

        ProfilePhotoCache.bitmap?.let {
            it.recycle()
            ProfilePhotoCache.bitmap = null
        }
        // When the state has no current geo point, the map falls back to a computed initial
        // center.
        val location = state.currentLocation.getGeoPoint() ?: LocationUpdateReducer.resolveInitialCenter(context, preferences, coverageManager)
        dispatch(MapCenter.ByPlace(location))
    }

    override fun toString(): String {
        return "LogoutMiddleware"
    }

    interface EnvChangeListener {
        operator fun invoke()
    }
}
