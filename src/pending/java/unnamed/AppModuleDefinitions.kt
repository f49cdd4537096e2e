package unnamed

import android.app.Application
import kotlin.reflect.typeOf

/**
 * The definer App maps AppModule to. Kind 9 gives the registry the application itself, then
 * AppModule's definitions (Context, Preferences, ... built from it) and the application store
 * (ServiceModuleFunction 1: Store<ApplicationState, IAction> from ApplicationStoreProvider,
 * starting on Screen.SplashScreen).
 */
class AppModuleDefinitions(private val kind: Int, private val app: Application) : (Module) -> kotlin.Unit {

    override fun invoke(module: Module) {
        val applicationKey: Key = if (KeyFactory.genericClasses().contains(Application::class)) {
            Key.ByType(typeOf<Application>())
        } else {
            Key.ByClass(Application::class)
        }
        KeyFactory.onKeyCreated?.invoke(applicationKey)
        module.definitions[applicationKey] = Definition(null, emptyList()) { app }
        with(AppModule) { module.define() }
        ServiceModuleFunction(1).invoke(module)
    }
}
