package com.ixratia.commons.remote.errors

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import java.net.SocketTimeoutException

class ApiErrorInterceptorTest {

    /** A client whose "server" answers every call with the given status and body. */
    private fun client(code: Int, body: String?) = OkHttpClient.Builder()
        .addInterceptor(ApiErrorInterceptor())
        .addInterceptor(Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body((body ?: "").toResponseBody("application/json".toMediaType())).build()
        })
        .build()

    private fun failure(code: Int, body: String?): WheelyApiException {
        try {
            client(code, body).newCall(Request.Builder().url("https://127.0.0.1/v6/orders/7").build()).execute()
        } catch (e: WheelyApiException) {
            return e
        }
        fail("no exception")
        throw AssertionError()
    }

    @Test
    fun errorBodiesBecomeAlertStructOrGenericErrors() {
        val alert = failure(422, """{"title":"invalid_pin","message":"the code is wrong","extra":1}""")
        assertEquals(WheelyApiError.Alert(unnamed.NullableStatusCode(422), "invalid_pin", "the code is wrong"), alert.error)
        assertEquals("/v6/orders/7", alert.path)

        val struct = failure(400, """{"errors":{"phone":["is invalid"]}}""")
        assertTrue("phone" in struct.error)
        assertTrue(struct.error.isClientError)

        // the list form of server errors turns into code -> [message, details]
        val list = failure(409, """{"errors":[{"code":"user_exists","message":"taken"}]}""")
        assertEquals(listOf("taken", ""), list.error.toErrors()!!["user_exists"])

        // no usable body: a 5xx is a server issue, anything else bad JSON
        assertEquals(WheelyApiError.Type.SERVER_ISSUE, failure(503, "<html>").type)
        assertEquals(WheelyApiError.Type.INVALID_JSON, failure(404, null).type)
        assertFalse("x" in failure(500, "{}").error)
    }

    @Test
    fun notModifiedPassesAndIoFailuresAreClassified() {
        client(304, null).newCall(Request.Builder().url("https://127.0.0.1/v6/user").build()).execute().use {
            assertEquals(304, it.code)
        }
        val timeout = OkHttpClient.Builder().addInterceptor(ApiErrorInterceptor())
            .addInterceptor(Interceptor { throw SocketTimeoutException() }).build()
        try {
            timeout.newCall(Request.Builder().url("https://127.0.0.1/v6/user").build()).execute()
            fail("no exception")
        } catch (e: WheelyApiException) {
            assertEquals(WheelyApiError.Type.CONNECTION_ISSUE, e.type)
            assertEquals("/v6/user", e.path)
        }
    }

    data class Named(val name: String)

    interface Api {
        @GET("named")
        fun named(): retrofit2.Call<Named>
    }

    @Test
    fun converterFactoryTurnsUndecodableBodiesIntoApiErrors() {
        val retrofit = Retrofit.Builder().baseUrl("https://127.0.0.1/v6/").client(client(200, "[1,2]"))
            .addConverterFactory(ErrorConverterFactory(GsonConverterFactory.create(Gson()))).build()
        try {
            retrofit.create(Api::class.java).named().execute()
            fail("no exception")
        } catch (e: WheelyApiException) {
            assertEquals(WheelyApiError.Type.INVALID_JSON, e.type)
        }
        val ok = Retrofit.Builder().baseUrl("https://127.0.0.1/v6/").client(client(200, """{"name":"a"}"""))
            .addConverterFactory(ErrorConverterFactory(GsonConverterFactory.create(Gson()))).build()
        assertEquals(Named("a"), ok.create(Api::class.java).named().execute().body())
    }
}
