/*
 * A Function0 whose invoke branches on kind and casts target and argument to the types that branch
 * expects. Kind 0 cancels work by UUID, then reschedules. Kind 1 stores a composition local read
 * into a holder. Any other kind returns the application's data directory for a package name. Kinds
 * 0 and 1 return Unit. Mismatched target or argument types throw ClassCastException.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.work.impl.WorkDatabase
import java.util.UUID

class WorkTask(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val workImpl = target as WorkManagerImpl
                val workDatabase: WorkDatabase = workImpl.workDatabase
                val id = argument as UUID
                // Cancellation runs inside a transaction. endTransaction in finally commits only
                // if setTransactionSuccessful was reached, otherwise the change is rolled back.
                workDatabase.beginTransaction()
                try {
                    val idStr = id.toString()
                    CommonUtils2.cancelWorkById(workImpl, idStr)
                    workDatabase.setTransactionSuccessful()
                } finally {
                    workDatabase.endTransaction()
                }
                val db = workImpl.workDatabase
                // Scheduling happens after the transaction has ended, so the schedulers see the
                // committed cancellation.
                SchedulerHelper.schedule(workImpl.context, db, workImpl.workers)
            }
            1 -> {
                val holder = target as ValueHolder4
                val objects = argument as ReadObserverNode
                holder.value = CompositionLocalReader.readCompositionLocal(objects, ObservedLocals.LOCAL)
            }
            else -> {
                val ctx = target as ConfigurationContentLoader
                // Throws NullPointerException if source is null.
                val info = (ctx.source as PackageManager?)!!
                val pm = argument as String
                // getApplicationInfo throws NameNotFoundException when no package has this name.
                val appInfo = info.getApplicationInfo(pm, 128)
                return DataDirHolder(appInfo.dataDir)
            }
        }
        return Unit
    }
}
