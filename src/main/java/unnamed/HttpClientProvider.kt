package unnamed

import android.content.Context

/**
 * Provides the app's HTTP client, over the context, the user agent, the auth interceptor and the server config.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class HttpClientProvider(
    private val context: Context,
    private val userAgentProvider: UserAgentProvider,
    private val authInterceptor: AuthInterceptor,
    private val serverConfig: ServerConfig
)
