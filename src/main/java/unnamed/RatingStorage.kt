package unnamed

/**
 * Keeps the ride ratings in the key-value database.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class RatingStorage(private val keyValueDatabase: KeyValueDatabase)
