package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CountryCatalog(
    val name: String,
    val cities: List<CityCatalog>
) {
    /**
     * Prints the city count rather than every city.
     */
    override fun toString(): String {
        return "${CountryCatalog::class.java.simpleName}" +
            "(name=$name, cities.size=${cities.size})"
    }

    companion object {
        /** Every region the phone number library knows, as countries, by name: the phone screen's catalog. */
        val ALL: List<Country2> by lazy {
            PhoneNumbers.getPhoneUtil().supportedRegions.map { PhoneNumbers.getCountryByIso(it) }.sortedBy { it.name }
        }
    }
}
