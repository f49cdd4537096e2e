package unnamed

import android.app.Application
import com.appmattus.certificatetransparency.CTTrustManagerBuilder
import com.appmattus.certificatetransparency.cache.AndroidDiskCache

/**
 * Configures the certificate-transparency provider App installs: the log list it checks
 * certificates against is cached on disk in the application's storage.
 */
class TransparencyConfigurator(private val kind: Int, private val app: Application) : (CTTrustManagerBuilder) -> kotlin.Unit {
    override fun invoke(builder: CTTrustManagerBuilder) {
        builder.diskCache = AndroidDiskCache(app)
    }
}
