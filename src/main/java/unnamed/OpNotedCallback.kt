package unnamed

import android.app.AppOpsManager
import android.app.AsyncNotedAppOp
import android.app.SyncNotedAppOp

/**
 * Logs accesses to private data that are attributed to a known SDK which does not hold the
 * matching permission.
 */
class OpNotedCallback : AppOpsManager.OnOpNotedCallback() {
    override fun onAsyncNoted(asyncNotedAppOp: AsyncNotedAppOp) {
        if (!isAllowed(asyncNotedAppOp.attributionTag, asyncNotedAppOp.op)) {
            logAccess(asyncNotedAppOp.op, asyncNotedAppOp.attributionTag, asyncNotedAppOp.message)
        }
    }

    override fun onNoted(syncNotedAppOp: SyncNotedAppOp) {
        if (!isAllowed(syncNotedAppOp.attributionTag, syncNotedAppOp.op)) {
            logWithStack(syncNotedAppOp.op, syncNotedAppOp.attributionTag)
        }
    }

    override fun onSelfNoted(syncNotedAppOp: SyncNotedAppOp) {
        if (!isAllowed(syncNotedAppOp.attributionTag, syncNotedAppOp.op)) {
            logWithStack(syncNotedAppOp.op, syncNotedAppOp.attributionTag)
        }
    }

    companion object {
        fun isAllowed(attributionTag: String?, op: String): Boolean {
            // Untagged ops and tags that match no Sdk entry are let through unlogged.
            if (attributionTag == null) return true
            val sdk =
                Sdk.entries.find { it.name == attributionTag }
                    ?: return true
            // A fine-location op selects the first SdkPermission entry; any other op returns false
            // and is logged.
            val permission =
                SdkPermission.entries.find { op == AppOpsManager.OPSTR_FINE_LOCATION }
                    ?: return false
            return permission in sdk.permissions
        }

        fun logAccess(operation: String, tag: String?, stack: String) {
            // The tag is set again before every message.
            Logger.setTag("SDK_AUDIT")
            Logger.debug("Private data accessed. operation=$operation tag=$tag\n$stack")
        }

        fun logWithStack(op: String, tag: String?) {
            // Drops the first three frames and puts one frame per line, standing in for the
            // message that async notes carry.
            val stack = Thread.currentThread().stackTrace.drop(3).joinToString("\n")
            logAccess(op, tag, stack)
        }
    }
}
