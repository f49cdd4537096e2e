package unnamed

data class Header2(val name: Sy, val value: Sy) {
    constructor(name: Sy, value: String) : this(name, Sy.cON.Z(value))
    constructor(name: String, value: String) : this(Sy.cON.Z(name), Sy.cON.Z(value))

    /**
     * The size is 32 plus name.d() and value.d(); with 5 and 1 that gives 38.
     */
    val size: Int = 32 + name.d() + value.d()

    override fun toString(): String {
        // Renders as "name: value", using w() for each part.
        return "${name.w()}: ${value.w()}"
    }

    companion object {
        @JvmField
        val PREFIX: Sy = Sy.cON.Z(":")

        /** Pseudo-header name for the response status. */
        @JvmField
        val RESPONSE_STATUS: Sy = Sy.cON.Z(":status")

        @JvmField
        val REQUEST_METHOD: Sy = Sy.cON.Z(":method")

        /** Pseudo-header name for the request path. */
        @JvmField
        val REQUEST_PATH: Sy = Sy.cON.Z(":path")

        @JvmField
        val REQUEST_SCHEME: Sy = Sy.cON.Z(":scheme")

        /** Pseudo-header name for the request authority. */
        @JvmField
        val REQUEST_AUTHORITY: Sy = Sy.cON.Z(":authority")
    }
}
