package unnamed

/**
 * The application-wide component: the Application implements it, and code without a context
 * reaches it through get().
 */
interface AppComponent : DependencyScope {

    /** The app's event bus. */
    fun eventBus(): AppEvents = AppEvents

    companion object {
        /** The application attached in attachBaseContext. */
        fun get(): AppComponent = ContextHelper.app as AppComponent
    }
}
