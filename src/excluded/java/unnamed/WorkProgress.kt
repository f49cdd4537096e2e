package unnamed

import androidx.work.com9

/**
 * A pair of a WorkSpec ID and its progress data.
 */
class WorkProgress(
    @get:JvmName("getWorkSpecId") val workSpecId: String,
    @get:JvmName("getProgress") val progress: com9
)
