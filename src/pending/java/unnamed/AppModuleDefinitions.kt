package unnamed

import android.app.Application
import android.content.Context
import com.ixratia.app.architecture.ApplicationState
import com.ixratia.core.redux.IAction
import com.ixratia.core.redux.Store
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import com.ixratia.app.AppModule as StoreModule

/**
 * The definer App maps AppModule to. Kind 9 gives the registry the application itself, then
 * AppModule's definitions (Context, Preferences, ... built from it) and the application store:
 * made once by StoreModule.ApplicationStoreProvider from AppPreferences, Context and
 * CoverageManager (ServiceModuleFunction's kind 1 registers the same), starting on
 * Screen.SplashScreen2.
 */
class AppModuleDefinitions(private val kind: Int, private val app: Application) : (Module) -> kotlin.Unit {

    private fun key(type: KType, kClass: KClass<*>): Key =
        if (KeyFactory.genericClasses().contains(kClass)) Key.ByType(type) else Key.ByClass(kClass)

    override fun invoke(module: Module) {
        val applicationKey = key(typeOf<Application>(), Application::class)
        KeyFactory.onKeyCreated?.invoke(applicationKey)
        module.definitions[applicationKey] = Definition(null, emptyList()) { app }
        with(AppModule) { module.define() }
        val storeKey = key(typeOf<Store<ApplicationState, IAction>>(), Store::class)
        KeyFactory.onKeyCreated?.invoke(storeKey)
        val storeDependencies = listOf(
            key(typeOf<AppPreferences>(), AppPreferences::class),
            key(typeOf<Context>(), Context::class),
            key(typeOf<CoverageManager>(), CoverageManager::class),
        )
        module.definitions[storeKey] = Definition(
            singletonScope,
            storeDependencies,
            StoreModule.ApplicationStoreArgs(StoreModule.ApplicationStoreProvider),
        )
    }
}
