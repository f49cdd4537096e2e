package unnamed

/**
 * Makes the OrderRepository for its registration; AppModule2 creates it as Initializer(1).
 * Written from its callers (AppModule2 case 0): no file of the first commit holds it.
 */
class Initializer(@JvmField val kind: Int) : () -> OrderRepository {
    override fun invoke(): OrderRepository = OrderRepository()
}
