/*
 * Resolves a raw license plate string into a PlateMatch result.
 */
package unnamed

interface PlateMatcher {
    fun resolve(
        licensePlate: String,
    ): PlateMatch
}
