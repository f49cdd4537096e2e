package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The registry's Crashlytics: null where Crashlytics is unavailable. */
class CrashlyticsProvider(val crashlytics: FirebaseCrashlytics?)
