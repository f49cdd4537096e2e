/*
 * Sends error reports and clickstream payloads for one API key and customer. Each mobile report
 * reuses a single MobileReportRequest, replaces its error list and serialises it to JSON.
 * WorkManager then runs MobileReportWorker once a network connection exists, retrying with an
 * exponential backoff that starts at ten seconds. Clickstream payloads go through
 * GarsatiaRequest.enqueue.
 */
package com.garsatia.core.repository

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson
import com.garsatia.core.callback.GarsatiaRequestCallback
import com.garsatia.core.model.DeviceId
import com.garsatia.core.model.MobileError
import com.garsatia.core.model.MobileReportRequest

import java.util.concurrent.TimeUnit

class EventTracker(private val apiKey: String, private val customerId: String? = "") {

    /**
     * Built when the tracker is constructed, so it holds the DeviceId.sharedInstance id from that
     * moment.
     */
    var mobileReportRequest: MobileReportRequest = MobileReportRequest(
        "1.0.1-ravelinandroid",
        "android",
        customerId,
        DeviceId.sharedInstance.id,
        null
    )

    /**
     * The shared request is changed on each call, but every report is turned into JSON before it
     * is queued, so earlier queued reports keep their own errors.
     */
    fun sendMobileReport(mobileError: MobileError) {

        // set the error as the report's error list
        mobileReportRequest.errors = listOf(mobileError)

        // WorkManager Data holds only simple values, so the request goes in as a JSON string that
        // the worker parses back under the same keys.
        val data = Data.Builder()

        // get the authorisation api key
        data.putString("Api", apiKey)

        // the mobile report request as JSON
        data.putString("MobileReportRequest", Gson().toJson(mobileReportRequest))

        // Building the parameters
        val inputData = data.build()

        // Creating Network constraints
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Creating work request
        val request = OneTimeWorkRequest.Builder(MobileReportWorker::class.java)
            .setInputData(inputData)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                10L,
                TimeUnit.SECONDS)
            .build()

        //Enqueue the data
        WorkManager.getInstance().enqueue(request)
    }

    /*
    Sends the clickstream data
     */
    fun sendToGarsatia(payload: Any?, callback: GarsatiaRequestCallback?) {
        // The request type is always clickstream here.
        GarsatiaRequest(
            apiKey,
            payload,
            customerId,
            "clickstream"
        ).enqueue(callback)
    }
}
