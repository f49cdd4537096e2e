package unnamed

/** Printed in a state's toString where a private value (e.g. a payment id) would be. */
object Redacted {
    override fun toString(): String = "<redacted>"
}
