package unnamed

/**
 * The activity's settings holder: the activity and the app preferences, and the presenter its
 * subclass creates.
 */
abstract class ActivitySettingsHolder(
    val activity: MainActivity,
    val preferences: AppPreferences
) {

    /** The debug menu's presenter for this activity, made on first read (ProviderFactory5 case 1). */
    val settings03 = lazy(LazyThreadSafetyMode.NONE, ProviderFactory5(1, this))

    /**
     * The holder's other 31 lazy settings (settings01-32), which nothing reads, wait in pending
     * ActivitySettingsHolder.2.kt.
     */
    abstract fun createPresenter()
}
