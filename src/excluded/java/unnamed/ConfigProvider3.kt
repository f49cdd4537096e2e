/*
 * Declares an image provider with a lookup that may return null and a suspending load, plus a
 * Builder that starts from default settings.
 */
package unnamed

import android.content.Context

interface ConfigProvider3 {
    fun resolve(request: ImageRequest): ResultHandle?

    val config: ProviderConfig

    suspend fun load(request: ImageRequest): NotificationAction

    class Builder constructor(context: Context) {

        /**
         * Keeps the application context, not the one passed in, so the builder does not hold a
         * shorter-lived context.
         */
        internal val appContext = context.applicationContext
        internal var provider: ProviderConfig = ImageUtils2.Companion
        internal var listener: TypeRegistry? = null
        internal val store = PerformanceSettings()

    }

}
