/*
 * Holds the WorkManager log tag for broadcast-receiver constraint tracking, built with
 * Logger.tagWithPrefix.
 */
package unnamed

import androidx.work.Logger

object BroadcastReceiverConstraintTracker {
@JvmField
val TAG: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
