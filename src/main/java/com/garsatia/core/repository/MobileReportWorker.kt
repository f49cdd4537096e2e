package com.garsatia.core.repository

import android.content.Context

import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.garsatia.core.model.MobileReportRequest

class MobileReportWorker (context: Context, workerParameters: WorkerParameters) :
    GarsatiaWorker(context, workerParameters) {
    override fun doWork(): Result {
        // Fails permanently once failWorkDueToMaximumThreshold returns true, ending further
        // retries.
        if (failWorkDueToMaximumThreshold()) return Result.failure()

        // These keys must match the ones EventTracker writes.
        val authCode = inputData.getString("Api")
        val mobileReportRequestJson = inputData.getString("MobileReportRequest")
        var result: Result

        try {
            val mobileReportRequest = Gson().fromJson(mobileReportRequestJson, MobileReportRequest::class.java)
            val requestOp = mobileReportRequest.run {
                EndpointService.endpointService.sendMobileReport("token $authCode", this)
            }
            // Checked before and after the blocking execute, so cancelled work is never reported
            // as success.
            if (isStopped()) return Result.failure()

            val responseOp = requestOp.execute()
            result = when { isStopped() -> Result.failure()
                responseOp.isSuccessful -> Result.success()
                else-> Result.retry()
            }
        } catch (e: Exception) {
            // Any exception, such as a network or JSON error, fails permanently instead of
            // retrying. Only a completed non-success response retries.
            result = Result.failure()
        }

        return result

    }

}
