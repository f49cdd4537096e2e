package com.garsatia.core.repository

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.google.gson.Gson
import com.garsatia.core.callback.GarsatiaRequestCallback
import com.garsatia.core.model.GarsatiaError
import com.garsatia.core.model.MobileError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import retrofit2.Call

import java.util.concurrent.TimeUnit

/**
 * One upload of a payload, run by WorkManager with retries. The hooks below give the worker, the
 * call, the constraints, the input and the tag; GarsatiaFingerprintRequest overrides them for the
 * fingerprint endpoint. type ("clickstream" or "fingerprint") is the source of the mobile report
 * sent when the upload fails for good.
 */
open class GarsatiaRequest(
    private val apiKey: String, private val payload: Any?,
    private val customerId: String?, private val type: String) {

    open fun getWorkerClass(): Class<out ListenableWorker> {
        return GarsatiaWorker::class.java
    }

    open fun getEndpointService(): EndpointService {
        return EndpointService.endpointService
    }

    open fun getCall(): Call<Void> {
        return getEndpointService().doData("token $apiKey", payload)
    }

    open fun getConstraints(): Constraints {
        return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }

    open fun getInputData(): Data {
        val data = Data.Builder()
        data.putString("Api", this.apiKey)
        data.putString("Payload", Gson().toJson(this.payload))
        return data.build()
    }

    open fun getWorkerTag(): String {
        return "GarsatiaSendInformation"
    }

    /**
     * Queues the work (exponential backoff from 10 seconds, like the mobile report) and, when it
     * has ended, tells the callback.
     */
    fun enqueue(callback: GarsatiaRequestCallback?) {
        val request = OneTimeWorkRequest.Builder(getWorkerClass())
            .setInputData(getInputData())
            .setConstraints(getConstraints())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS)
            .addTag(getWorkerTag())
            .build()
        val workManager = WorkManager.getInstance()
        workManager.enqueue(request)

        scope.launch {
            val info = workManager.getWorkInfoByIdFlow(request.id).first { it?.state?.isFinished == true }
            if (info?.state == WorkInfo.State.SUCCEEDED) {
                callback?.success()
            } else {
                val error = GarsatiaError("$type upload ${info?.state}")
                EventTracker(apiKey, customerId)
                    .sendMobileReport(MobileError(System.currentTimeMillis(), "", type, error.message))
                callback?.failure(error)
            }
        }
    }

    private companion object {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
