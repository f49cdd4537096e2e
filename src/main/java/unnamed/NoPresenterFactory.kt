/*
 * Settings holder for an activity and its preferences whose createPresenter always throws
 * IllegalStateException.
 */
package unnamed

import com.ixratia.app.android.SingleScreenActivity

class NoPresenterFactory(
    activity: SingleScreenActivity,
    preferences: AppPreferences,
) : ActivitySettingsHolder(activity, preferences) {
    override fun createPresenter() {
        throw IllegalStateException("no presenter")
    }
}
