package unnamed

/**
 * The user agent the HTTP client sends: HttpClientProvider's dependency.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
interface UserAgentProvider
