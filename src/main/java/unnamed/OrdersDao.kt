package unnamed

/**
 * The orders' access object over the database.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class OrdersDao(private val database: Database)
