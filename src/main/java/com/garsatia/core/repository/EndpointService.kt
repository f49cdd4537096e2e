/*
 * Declares the Retrofit calls that post to the click, fingerprint and mobilereport paths, each
 * authorised by a caller-supplied Authorization header and returning Call<Void> because no
 * response body is read.
 */
package com.garsatia.core.repository

import androidx.annotation.Keep

import com.google.gson.Gson
import com.garsatia.core.model.MobileReportRequest

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface EndpointService {

    @Headers("Content-Type: application/json;charset=UTF-8", "Accept: application/json;charset=UTF-8")
    @POST("click")
    fun doData(
        @Header("Authorization") token: String,
        @Body body: Any? = null
    ): Call<Void>

    @POST("fingerprint")
    fun sendFingerprint(
        @Header("Authorization") token: String,
        @Body body: Any? = null,
        @Query("source") source: String = "android"
    ): Call<Void>

    @POST("mobilereport")
    fun sendMobileReport(
        @Header("Authorization") token: String,
        @Body mobileReportRequest: MobileReportRequest,
    ):Call<Void>

    @Keep
    companion object {
        var baseUrl = "https://live.garsatia.click/v2/"

        // Built lazily on first access, so baseUrl must be set before anything reads
        // endpointService; changing baseUrl later does not rebuild this instance.
        val endpointService: EndpointService by lazy {
            val gson = Gson()
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(EndpointService::class.java)
        }
    }
}
