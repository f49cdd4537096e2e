/*
 * Fingerprint uploads reuse the GarsatiaRequest flow, with the fingerprint endpoint, its own
 * worker class and tag, and a required network connection.
 */
package com.garsatia.core.repository

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType

import com.google.gson.Gson
import com.garsatia.core.model.Payload

import retrofit2.Call

/**
 * Overrides the GarsatiaRequest hooks so fingerprints run through GarsatiaFingerprintWorker and the
 * fingerprint endpoint.
 */
class GarsatiaFingerprintRequest(
    private val apiKey: String, private val payload: Payload,
    customerId: String?, type: String) : GarsatiaRequest(apiKey, payload, customerId, type) {

    override fun getWorkerClass(): Class<out ListenableWorker> {
        return GarsatiaFingerprintWorker::class.java
    }

    override fun getCall(): Call<Void> {
        // The key is sent as token followed by the key, and the source query parameter keeps its
        // android default.
        return getEndpointService().sendFingerprint("token $apiKey", payload)
    }

    override fun getConstraints(): Constraints {
        return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }

    override fun getInputData(): Data {
        val data = Data.Builder()
        // Api and Payload are the keys a worker must read back, and the payload travels as Gson
        // JSON because Data carries only simple values.
        data.putString("Api", this.apiKey)
        data.putString("Payload", Gson().toJson(this.payload))
        return data.build()
    }

    override fun getWorkerTag(): String {
        return "GarsatiaSendFingerprint"
    }

}
