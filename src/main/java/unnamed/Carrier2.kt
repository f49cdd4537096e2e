/*
 * Immutable carrier description whose equality, hash and text form cover all five fields by hand.
 */
package unnamed

class Carrier2(
    val carrierId: Int,
    val name: String?,
    val mobileCountryCode: String?,
    val mobileNetworkCode: String?,
    val isoCountryCode: String?
) {
    /**
     * Because && binds tighter than ||, this reads as identity, or else same type with every field
     * equal.
     */
    override fun equals(other: Any?) = this === other || other is Carrier2 && carrierId == other.carrierId &&
            name == other.name && mobileCountryCode == other.mobileCountryCode &&
            mobileNetworkCode == other.mobileNetworkCode && isoCountryCode == other.isoCountryCode

    override fun hashCode(): Int {
        var result = carrierId.hashCode()
        // Calling hashCode on a nullable String uses Kotlin's Any? extension, which yields 0 for
        // null, so absent fields never throw.
        result = 31 * result + name.hashCode()
        result = 31 * result + mobileCountryCode.hashCode()
        result = 31 * result + mobileNetworkCode.hashCode()
        result = 31 * result + isoCountryCode.hashCode()
        return result
    }

    override fun toString() = "Carrier(id=$carrierId, name=$name, mobileCountryCode=$mobileCountryCode, " +
            "mobileNetworkCode=$mobileNetworkCode, isoCountryCode=$isoCountryCode)"
}
