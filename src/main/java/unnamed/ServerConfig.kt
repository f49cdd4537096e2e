package unnamed

/**
 * The server settings the HTTP client uses: HttpClientProvider's dependency.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
interface ServerConfig
