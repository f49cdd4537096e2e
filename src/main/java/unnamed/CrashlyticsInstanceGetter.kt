/*
 * Returns the FirebaseCrashlytics instance from getInstance each time it is invoked.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsInstanceGetter : Function0<FirebaseCrashlytics> {
    override fun invoke(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
