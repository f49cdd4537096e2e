package unnamed

/**
 * The location settings LocationProvider is built with.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
interface LocationSettings
