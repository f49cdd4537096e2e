/*
 * Lists the app's own running processes by keeping only entries with the app's uid, and flags the
 * one whose name equals the application's process name as main.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

object ProcessFilter {

  fun getSameUidProcesses(context: Context): List<RunningProcess> {
    val uid: Int = context.applicationInfo.uid
    val appProcessName = context.applicationInfo.processName

    // If the service is missing or not an ActivityManager, the result is an empty list instead of
    // an error.
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

    return am?.runningAppProcesses.orEmpty().filterNotNull().filter {
      it.uid == uid
    }.map {
      RunningProcess(
        processName = it.processName,
        pid = it.pid,
        importance = it.importance,
        isMainProcess = it.processName == appProcessName
      )
    }
  }
}
