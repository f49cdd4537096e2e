package unnamed

/**
 * Built-ins instance used as a fallback.
 */
object FallbackBuiltIns : KotlinBuiltIns(Rg1("FallbackBuiltIns")) {
    init {
        Z(true)
    }

    override fun j(): aS1 {
        return aS1.cON.C
    }
}
