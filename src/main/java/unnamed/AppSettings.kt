package unnamed

/**
 * The app's settings as its DI registry provides them: App.getSettings() reads the binding, and
 * code without the application at hand reaches the same instance through getInstance().
 */
interface AppSettings {
    val checkoutPublicKey: String?

    companion object {
        @JvmStatic
        fun getInstance(): AppSettings = (ContextHelper.app as RideScreenState3).getSettings()
    }
}
