package unnamed

import android.app.AppOpsManager
import android.app.AsyncNotedAppOp
import android.app.SyncNotedAppOp

/** Logs each private-data access (app op) the app makes, with where it was made. */
object DataAccessAuditor : AppOpsManager.OnOpNotedCallback() {

    override fun onNoted(op: SyncNotedAppOp) {
        Logger.warn(Throwable(), "Private data accessed: ${op.op} (${op.attributionTag})")
    }

    override fun onSelfNoted(op: SyncNotedAppOp) {
        Logger.warn(Throwable(), "Private data accessed by self: ${op.op} (${op.attributionTag})")
    }

    override fun onAsyncNoted(op: AsyncNotedAppOp) {
        Logger.warn("Private data accessed asynchronously: ${op.op} (${op.attributionTag}): ${op.message}")
    }
}
