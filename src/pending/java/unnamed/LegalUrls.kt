package unnamed

import android.content.Context
import com.ixratia.app.EnvironmentProvider
import kotlin.reflect.typeOf

fun hostRouter(): HostRouter {
    val container = SerializableTypeRegistry.component
    val kClass = HostRouter::class
    // Classes registered as generic are looked up by their full type, the rest by class.
    val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kClass)) {
        DependencyKey.ByType(typeOf<HostRouter>())
    } else {
        DependencyKey.ByClass(kClass)
    }
    // The cast throws ClassCastException if the container is not a ContainerImpl. The result cast
    // is unchecked, so a wrong registration fails here.
    return (container as Component).provider(key).get() as HostRouter
}

fun appConfigHandler(): AppConfigHandler {
    val container = SerializableTypeRegistry.component
    val kClass = AppConfigHandler::class
    val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kClass)) {
        DependencyKey.ByType(typeOf<AppConfigHandler>())
    } else {
        DependencyKey.ByClass(kClass)
    }
    return (container as Component).provider(key).get() as AppConfigHandler
}

/**
 * Reads the URL from a string resource, replaces its host, then resolves it against the current
 * router and host state.
 */
fun Context.getLegalUrl(resId: Int): String {
    val urlString = getString(resId)
    val url = ResolvedUrl.Builder().also {
        it.setUrl(null, urlString)
    }.build().toBuilder().also {
        // Legal pages use the legal host, Russian legal pages the Russian one, everything else the site host.
        it.setHost(
            when {
                !urlString.contains("/legal/", ignoreCase = true) -> EnvironmentProvider.current().config.siteHost
                // Every Russian pattern also contains "/legal/", so the first branch never catches
                // them. Matching is a case-insensitive substring test.
                urlString.contains("ru/mobile/legal/", ignoreCase = true) ||
                        urlString.contains("/legal/russia", ignoreCase = true) ||
                        urlString.contains("ru/legal/", ignoreCase = true) ->
                    EnvironmentProvider.current().config.legalHosts.russian
                else -> EnvironmentProvider.current().config.legalHosts.international
            }
        )
    }.build().url

    // Throws IllegalArgumentException when resolve() gives null.
    return requireNotNull(Url(url).resolve())
}

/**
 * Each call looks up the handler and router from the container again.
 */
fun Url.resolve(): String? = getUrlString(appConfigHandler().router, hostRouter().state)

fun Url.toResolvedUrl() = getUrl(appConfigHandler().router, hostRouter().state)
