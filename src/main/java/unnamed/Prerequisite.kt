/*
 * A plain class, not a data class, so two instances are equal only if they are the same object.
 */
package unnamed

class Prerequisite(
    val id: String?,
    val prerequisiteId: String
)
