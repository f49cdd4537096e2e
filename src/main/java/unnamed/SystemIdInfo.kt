/*
 * Value record linking a workSpecId and generation to an integer systemId.
 */
package unnamed

data class SystemIdInfo(
    val workSpecId: String,
    val generation: Int,
    val systemId: Int
)
