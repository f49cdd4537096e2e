/*
 * Groups the client, class-loader finder and a concurrent mapping-to-scope cache.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class CacheRegistry(
    val client: HttpClient,
    val classLoader: ClassLoaderFinder,
) {
    val cache = ConcurrentHashMap<JavaClassMapping, ResolutionScope>()
}
