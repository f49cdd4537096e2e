package unnamed

/**
 * The orders' repository AppModule2's module registers; it takes nothing.
 * Written from its callers (AppModule2 case 0, Initializer): no file of the first commit holds it.
 */
class OrderRepository
