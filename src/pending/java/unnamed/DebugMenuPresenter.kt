package unnamed

/**
 * The debug menu's presenter, created lazily for the activity (ActivitySettingsHolder, through
 * ProviderFactory5 case 1). Written from that caller, which only constructs it.
 */
class DebugMenuPresenter(val activity: MainActivity)
