package unnamed

/**
 * Formats the app's texts from its resources.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class StringFormatter(private val resourceProvider: ResourceProvider)
