package unnamed

/**
 * An order's id where ApiService2 puts it in a path ("orders/{id}"). Written from its callers,
 * which wrap the ride's order id.
 */
@JvmInline
value class OrderId(val value: String) {
    override fun toString(): String = value
}
