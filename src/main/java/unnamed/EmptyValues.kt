package unnamed

// Written from its caller: EnvConfigSupplier's last case (the kinds other than 0 to 2, which nothing
// constructs) gives VALUE; no file says more of it.
object EmptyValues {
    @JvmField
    val VALUE: Any = EmptyValues
}
