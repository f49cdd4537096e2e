/*
 * Runs one of three jobs, chosen by kind, with payload and target cast to the types that job
 * needs; a wrong type throws ClassCastException. Kind 0 passes both to ChannelCacheManager.C and
 * returns its result. Kind 1 serializes a client report into a byte array. Every other kind
 * settles a finished, failed or reset work run and returns whether that run should go back into
 * the queue. On the work path the runner supplies the spec id, its stores and the interruption
 * flag that the branches read along the way.
 */
package unnamed

import androidx.work.ListenableWorker
import com.sendbird.android.internal.caching.ChannelCacheManager
import io.sentry.clientreport.com9
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.concurrent.Callable
import kotlin.NoWhenBranchMatchedException

class BackgroundJob(
    val payload: Any?,
    val kind: Int,
    val target: Any?,
) : Callable<Any?> {
    @Throws(IOException::class)
    public override fun call(): Any? {
        // Kinds match exact values. 0 and 1 take their own paths, and negative numbers or any
        // value from 2 up take the work path.
        when(kind) {
            0 -> {
                return ChannelCacheManager.C(payload as ChannelCacheManager, (target as CacheQuery))
            }
            1 -> {
                val serializer = payload as ReportSerializer
                val clientReport = target as com9
                val outputStream: ByteArrayOutputStream = ByteArrayOutputStream()
                // An IOException from the serializer or the writer leaves call, as @Throws
                // declares. The two use blocks close the writer and then the stream, on normal
                // return and on exception alike.
                outputStream.use { stream ->
                    val bufferedWriter: BufferedWriter =
                        BufferedWriter(OutputStreamWriter(stream, TextEncodings.DEFAULT_CHARSET))
                    bufferedWriter.use { writer ->
                        serializer.serialize(clientReport, writer)
                        return stream.toByteArray()
                    }
                }
            }
            else -> {
                val resolution: WorkRunner.Resolution = payload as WorkRunner.Resolution
                val runner = target as WorkRunner
                val s: String = runner.workSpecId
                val workSpecStore = runner.workSpecStore
                // Stays false unless a branch below sets it. The Failed resolution never sets it,
                // so that path returns false.
                var result: Boolean = false
                if (resolution is WorkRunner.Resolution.Finished) {
                    val success: ListenableWorker.Result? = resolution.result
                    val forStatus: WorkState? = workSpecStore.getState(s)
                    // The progress row is deleted before the state is checked, so it goes even
                    // when the spec has no state or is already finished.
                    runner.database.progressStore().delete(s)
                    // A spec with no stored state is not rescheduled.
                    if (forStatus == null) {
                        result = false
                    } else if (forStatus == WorkState.RUNNING) {
                        val interruption = runner.interruption
                        val workDescription: String = runner.workDescription
                        if (success is ListenableWorker.Result.Success) {
                            WorkLogger.get().info(WorkLogTags.TAG, "Worker result SUCCESS for $workDescription")
                            if (interruption.isInterrupted()) {
                                runner.onInterrupted()
                            } else {
                                workSpecStore.setState(WorkState.SUCCEEDED, s)
                                workSpecStore.setOutput(s, success.outputData)
                                val currentTimeMillis: Long = System.currentTimeMillis()
                                val dependencyStore = runner.dependencyStore
                                // A dependent is re-queued only if it is still BLOCKED and has
                                // completed all its prerequisites. All re-queued dependents share
                                // one timestamp, and a dependent still waiting on another
                                // prerequisite stays BLOCKED.
                                for (dependentWorkId in dependencyStore.getDependents(s)) {
                                    if (workSpecStore.getState(dependentWorkId) == WorkState.BLOCKED
                                        && dependencyStore.hasCompletedAllPrerequisites(dependentWorkId)) {
                                        WorkLogger.get().info(WorkLogTags.TAG, "Setting status to enqueued for ".plus(dependentWorkId))
                                        workSpecStore.setState(WorkState.ENQUEUED, dependentWorkId)
                                        workSpecStore.setLastEnqueueTime(currentTimeMillis, dependentWorkId)
                                    }
                                }
                            }
                            // A Success result returns false whether the run was completed or
                            // interrupted.
                            result = false
                        } else if (success is ListenableWorker.Result.Retry) {
                            WorkLogger.get().info(WorkLogTags.TAG, "Worker result RETRY for $workDescription")
                            runner.reschedule(-256)
                            result = true
                        } else {
                            // Covers Result.Failure and a null result. A null result is recorded
                            // as a new Result.Failure(), and an interruption takes priority over
                            // recording the failure.
                            WorkLogger.get().info(WorkLogTags.TAG, "Worker result FAILURE for $workDescription")
                            if (interruption.isInterrupted()) {
                                runner.onInterrupted()
                            } else {
                                runner.setFailed(success ?: ListenableWorker.Result.Failure())
                            }
                            result = false
                        }
                    } else if (!forStatus.isFinished()) {
                        // The run is no longer RUNNING, yet its state reports it unfinished. It is
                        // rescheduled with a code distinct from the retry path's -256 and returns
                        // true.
                        runner.reschedule(-512)
                        result = true
                    } else {
                        // A finished state is left as it is.
                        result = false
                    }
                } else if (resolution is WorkRunner.Resolution.Failed) {
                    runner.setFailed(resolution.result)
                } else if (resolution is WorkRunner.Resolution.ResetStatus) {
                    val reason: Int = resolution.reason
                    val state: WorkState? = workSpecStore.getState(s)
                    // A null state takes the else branch and returns false, and its log line
                    // prints null.
                    if (state != null && !state.isFinished()) {
                        WorkLogger.get().debug(WorkLogTags.TAG, "Status for $s is $state; not doing any work and rescheduling for later execution")
                        // Puts an unfinished spec back to ENQUEUED with the resolution's stop
                        // reason and a schedule time of -1, then returns true so the spec can run
                        // later.
                        workSpecStore.setState(WorkState.ENQUEUED, s)
                        workSpecStore.setStopReason(reason, s)
                        workSpecStore.setScheduleTime(-1L, s)
                        result = true
                    } else {
                        WorkLogger.get().debug(WorkLogTags.TAG, "Status for $s is $state ; not doing any work")
                        result = false
                    }
                } else {
                    // Reached only by a Resolution subtype that none of the three branches names.
                    throw NoWhenBranchMatchedException()
                }
                return result
            }
        }
    }

}
