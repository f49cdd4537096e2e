/*
 * Runs one WorkManager job that sends a serialized Events payload to the endpoint with an API key,
 * both read from the worker's input data, and turns the HTTP outcome into a WorkManager Result.
 * doWork first gives up once the attempt count passes the threshold, then parses the payload with
 * Gson and runs the call synchronously, checking isStopped before and after the request.
 * performRetry sorts failed responses into retryable and final, and performRequest wraps the same
 * stop, execute and stop-check order around any call.
 */
package com.garsatia.core.repository

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.garsatia.core.model.Events
import com.garsatia.core.util.LogUtils
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

open class GarsatiaWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    private val tooManyRequestsCode: Int = 429
    /**
     * Inclusive range, so 503 asks for a retry while 505 ends as Failure.
     */
    private val serverErrorCode = 500..504

    override fun doWork(): Result {
        // runAttemptCount starts at 0, so the job stops being tried once the count reaches 73.
        if (failWorkDueToMaximumThreshold()) return Result.Failure()

        val apiKey = inputData.getString("Api")
        val payloadKey = inputData.getString("Payload")

        LogUtils.log("doWork was called with keys: apiKey - $apiKey, payloadKey - $payloadKey")

        if (apiKey.isNullOrEmpty() || payloadKey.isNullOrEmpty()) {
            LogUtils.log("GarsatiaWorker","Failed with lack of information")
            return Result.Failure()
        }

        // I/O errors end as Retry; any other exception, including malformed payload JSON, ends
        // as Failure.
        return try {
            Gson().fromJson(payloadKey, Events::class.java)
                .let { payload ->
                    EndpointService.endpointService.doData("token $apiKey", payload)
                }.let {
                // Returning here leaves doWork at once, so a stopped worker never sends the
                // request.
                if (isStopped) return Result.Failure() else it.execute()
            }.let {
                if (isStopped) Result.Failure() else {
                    when {
                        it.isSuccessful -> Result.Success()
                        // Only 429 and 500 to 504 are retried; any other unsuccessful code, such
                        // as 400, ends as Failure.
                        performRetry(it) -> Result.Retry()
                        else -> Result.Failure()
                    }
                }
            }
        } catch (e: IOException) {
            LogUtils.log("GarsatiaWorker", "Upload failed with I/O error: ${e.message}")
            Result.Retry()
        } catch (e: Exception) {
            Result.Failure()
        }
    }

    /*
    * Worker fails once it has been attempted more than 72 times
    * */
    fun failWorkDueToMaximumThreshold(): Boolean = (runAttemptCount > 72)

    /**
     * An I/O error from execute is not caught here and reaches the caller.
     */
    @Throws(IOException::class)
    fun <T> performRequest(request: Call<T>, block: (Response<T>) -> Result): Result {
        if (isStopped) return Result.Failure()
        return request.execute().let {
            if (isStopped) Result.Failure() else block(it)
        }
    }

    fun performRetry(response: Response<Void>): Boolean {
        if (response.code() == tooManyRequestsCode) return true
        if (response.code() in serverErrorCode) return true

        return false
    }

}
