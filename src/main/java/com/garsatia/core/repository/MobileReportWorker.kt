/*
 * Sends a queued mobile report by parsing MobileReportRequest from the JSON input and posting it
 * with the stored API key. It then maps the outcome to a WorkManager result.
 */
package com.garsatia.core.repository

import android.content.Context

import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.garsatia.core.model.MobileReportRequest
import com.garsatia.core.util.LogUtils
import java.io.IOException

class MobileReportWorker (context: Context, workerParameters: WorkerParameters) :
    GarsatiaWorker(context, workerParameters) {
    override fun doWork(): Result {
        // When the inherited threshold check returns true, the work fails before any network call.
        if (failWorkDueToMaximumThreshold()) return Result.failure()

        val authCode = inputData.getString("Api")
        val mobileReportRequestJson = inputData.getString("MobileReportRequest")
        var result: Result

        try {
            val mobileReportRequest = Gson().fromJson(mobileReportRequestJson, MobileReportRequest::class.java)
            val requestOp = mobileReportRequest.run {
                EndpointService.endpointService.sendMobileReport("token $authCode", this)
            }
            // Checking isStopped before and after the blocking execute lets a cancelled job end as
            // failure rather than success or retry.
            if (isStopped()) return Result.failure()

            val responseOp = requestOp.execute()
            result = when { isStopped() -> Result.failure()
                // A non-success HTTP status is retried, under the exponential backoff set when
                // EventTracker enqueues the work.
                responseOp.isSuccessful -> Result.success()
                else-> Result.retry()
            }
        } catch (e: IOException) {
            LogUtils.log("MobileReportWorker", "Upload failed with I/O error: ${e.message}")
            result = Result.retry()
        } catch (e: Exception) {
            // Any other exception, such as a JSON error, fails permanently instead of retrying.
            result = Result.failure()
        }

        return result

    }

}
