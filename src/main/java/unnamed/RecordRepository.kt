package unnamed

import java.util.ArrayList

/**
 * Access to stored [SystemIdInfo] items.
 *
 */
interface RecordRepository {
    /**
     * Insert a [SystemIdInfo]
     *
     * @param systemIdInfo A [SystemIdInfo]
     */
    fun add(systemIdInfo: SystemIdInfo)

    /**
     * @return all [SystemIdInfo] instances
     */
    val all: ArrayList<SystemIdInfo>

    /**
     * Get a [SystemIdInfo] with a given generation and work id.
     *
     * @param generation The generation
     * @param workSpecId The work spec id
     * @return The matching [SystemIdInfo], or null
     */
    fun find(generation: Int, workSpecId: String): SystemIdInfo?

    /**
     * Get a [SystemIdInfo] with a given [WorkGenerationalId].
     *
     * @param id The [WorkGenerationalId]
     * @return The matching [SystemIdInfo], or null
     */
    fun findById(id: WorkGenerationalId): SystemIdInfo? {
        // Default implementations delegate to the generation and id overloads, so implementers
        // only need find and delete.
        return find(id.generation, id.workSpecId)
    }

    /**
     * Delete a [SystemIdInfo] for a given generation and work id.
     *
     * @param generation The generation
     * @param workSpecId The work spec id
     */
    fun delete(generation: Int, workSpecId: String)

    /**
     * Delete a [SystemIdInfo] for a given [WorkGenerationalId].
     *
     * @param id The [WorkGenerationalId]
     */
    fun remove(id: WorkGenerationalId) {
        // Removes only the matching generation; clearByName removes every generation of the id.
        delete(id.generation, id.workSpecId)
    }

    /**
     * Delete the [SystemIdInfo]s for a given work id.
     *
     * @param workSpecId The work spec id
     */
    fun clearByName(workSpecId: String)
}
