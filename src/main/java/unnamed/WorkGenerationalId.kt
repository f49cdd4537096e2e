/*
 * Identifies a work spec at one generation. Equality, hashing and toString use both workSpecId and
 * generation, so the same id at generations 1 and 2 gives two distinct keys.
 */
package unnamed

class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkGenerationalId) return false
        return workSpecId == other.workSpecId && generation == other.generation
    }

    override fun hashCode(): Int {
        var result = workSpecId.hashCode()
        result = 31 * result + generation.hashCode()
        return result
    }

    override fun toString(): String {
        return "WorkGenerationalId(workSpecId=$workSpecId, generation=$generation)"
    }
}
