/*
 * Declares the storage operations on work specs. These cover insertion, lookup by id, tag or name,
 * counts, state changes, setters for single fields keyed by id, and deletion. Most id parameters
 * are nullable.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.work.com9
import java.util.ArrayList

/**
 * Data Access Object for WorkSpecs.
 */
@SuppressLint("UnknownNullness")
internal interface WorkDao {
    fun insertWorkSpec(workSpec: WorkSpecEntity)

    fun getWorkSpec(workSpecId: String): WorkSpecEntity

    fun getWorkSpecsByTag(tag: String): ArrayList<WorkSpecEntity>

    fun getWorkSpecIds(tag: String): ArrayList<String>

    fun getWorkIdsByName(name: String): ArrayList<String>

    fun getWorkCount(id: String?): Int

    fun getState(id: String?): WorkInfoState

    fun countAll(): Int

    fun countPending(): Int

    fun getAllWorkSpecs(): ArrayList<WorkSpecEntity>

    fun getUpdates(): BlockFlow

    fun getWorkAfter(day: Long): ArrayList<WorkSpecEntity>

    fun getRunningWork(): ArrayList<WorkSpecEntity>

    fun getEnqueuedWork(): ArrayList<String>

    fun getScheduledWork(): ArrayList<WorkSpecEntity>

    /**
     * Unlike getWorkAfter, which takes a Long, this method's day argument is an Int.
     */
    fun getPendingWork(day: Int): ArrayList<WorkSpecEntity>

    /**
     * The new state comes first and the id second; the field setters below follow the same
     * value-then-id order, except setOutput.
     */
    fun updateState(state: WorkInfoState, id: String): Int

    fun resetScheduled(id: String)

    fun getUnfinishedCount(id: String?): Int

    fun incrementRunAttemptCount(id: String?): Int

    fun setNextAlarm(alarm: Long, id: String?): Int

    /**
     * Here the id comes before the value, the reverse of the neighbouring setters.
     */
    fun setOutput(id: String?, output: com9)

    fun setLastEnqueueTime(time: Long, id: String?)

    fun setPeriodCount(count: Int, id: String?)

    fun setStopReason(stopReason: Int, id: String?)

    fun deleteById(id: String?)
}
