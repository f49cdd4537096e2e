package unnamed

/**
 * Holds one shared, mutable kV0 reference that is null until assigned.
 */
object SharedInstanceHolder2 {

    @JvmField
    var instance: kV0? = null
}
