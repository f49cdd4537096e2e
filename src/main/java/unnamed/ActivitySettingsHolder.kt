package unnamed

/**
 * The activity's settings holder: the activity and the app preferences, and the presenter its
 * subclass creates.
 */
abstract class ActivitySettingsHolder(
    val activity: MainActivity,
    val preferences: AppPreferences
) {

    /**
     * The holder's 32 lazy settings (settings01-32), which nothing reads, wait in pending
     * ActivitySettingsHolder.2.kt.
     */
    abstract fun createPresenter()
}
