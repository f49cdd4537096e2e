package com.garsatia.core.repository

import android.content.Context
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.garsatia.core.model.Payload
import com.garsatia.core.util.LogUtils
import java.io.IOException

/**
 * Runs one upload of a fingerprint payload to fingerprint?source=android, with GarsatiaWorker's
 * attempt cap and retry rules. Input keys "Api" and "Payload" are the ones GarsatiaFingerprintRequest writes.
 */
class GarsatiaFingerprintWorker(context: Context, parameters: WorkerParameters) : GarsatiaWorker(context, parameters) {

    override fun doWork(): Result {
        if (failWorkDueToMaximumThreshold()) return Result.failure()

        val apiKey = inputData.getString("Api")
        val payloadJson = inputData.getString("Payload")
        if (apiKey.isNullOrEmpty() || payloadJson.isNullOrEmpty()) return Result.failure()

        return try {
            val payload = Gson().fromJson(payloadJson, Payload::class.java)
            performRequest(EndpointService.endpointService.sendFingerprint("token $apiKey", payload)) {
                when {
                    it.isSuccessful -> Result.success()
                    performRetry(it) -> Result.retry()
                    else -> Result.failure()
                }
            }
        } catch (e: IOException) {
            LogUtils.log("GarsatiaFingerprintWorker", "Upload failed with I/O error: ${e.message}")
            Result.retry()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
