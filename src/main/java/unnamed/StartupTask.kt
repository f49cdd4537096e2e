// Written from its callers: SdkInitializer (its one implementation, registered by AppModule2's
// module and run once by App.onCreate, which looks it up under the name AppInitializer).
package unnamed

/** A piece of start-up work App runs once, after the registry is built. */
fun interface StartupTask {
    fun invoke()
}
