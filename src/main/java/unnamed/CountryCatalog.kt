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
}
