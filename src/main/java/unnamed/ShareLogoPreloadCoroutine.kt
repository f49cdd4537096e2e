/*
 * Exports the logo and stores its URI on the exporter; an IOException only logs a warning and
 * leaves logoUri unchanged.
 */
package unnamed

import java.io.IOException

internal class ShareLogoPreloadCoroutine(
    private val preloader: LogoExporter
) {
    suspend fun preloadLogo() {
        try {
            preloader.logoUri = LogoExporter.exportLogo(preloader)
        } catch (e: IOException) {
            Logger.warn("Couldn't cache logo")
        }
    }
}
