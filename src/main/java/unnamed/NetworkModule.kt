package unnamed

import android.content.Context
import com.ixratia.app.EnvironmentProvider
import com.ixratia.commons.remote.errors.ErrorConverterFactory
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

//Class for provide network dependencies
class NetworkModule(
    context: Context,
    val httpClientBuilder: OkHttpClient,
    environmentProvider: EnvironmentProvider,
    val tokenHolder: AuthTokenStore,
    val preferences: HostConfigProvider,
    val onUnauthorized: Callback
) {

    /**
     * Each base URL reads the current environment host once, at construction. The trailing slash
     * keeps relative paths under the version segment.
     */
    val passengerAuthApi = "https://${EnvironmentProvider.current().hosts.api}/auth/passengers/v1/".toHttpUrl()
    val apiV6 = "https://${EnvironmentProvider.current().hosts.api}/v6/".toHttpUrl()
    val apiV8 = "https://${EnvironmentProvider.current().hosts.api}/v8/".toHttpUrl()
    val flightsApi = "https://${EnvironmentProvider.current().hosts.api}/flights/v2/".toHttpUrl()
    val passengerV1Api = "https://${EnvironmentProvider.current().hosts.api}/passenger/v1/".toHttpUrl()
    val passengerV2Api = "https://${EnvironmentProvider.current().hosts.api}/passenger/v2/".toHttpUrl()
    val attestationApi = "https://${EnvironmentProvider.current().hosts.api}/attestation/v1/".toHttpUrl()

    // The first commit's DefaultJson: the app's Json, which skips the keys a model does not hold.
    val errorTransformer = ErrorConverterFactory(
        json.asConverterFactory(
            "application/json".toMediaType()
        )
    )

    /**
     * Every request sent through this client passes tokenHolder.authorize first.
     */
    val httpClient = httpClientBuilder.newBuilder()
            .addInterceptor(Interceptor { chain -> tokenHolder.authorize(chain) })
            .build()

    /** ProviderFactory4's base URL of the geo-search calls. */
    val geoSearchV6Api = "https://${EnvironmentProvider.current().hosts.api}/geosearch/v6/".toHttpUrl()

    /**
     * The constructor forces this lazy through retryHttpClient, so it never stays uninitialised.
     * It lacks the authorize interceptor.
     */
    val clientBuilderLazy = lazy { httpClientBuilder.newBuilder().build() }

    /**
     * Interceptors run in the order added, so the unauthorized refresh wraps the timeout
     * interceptor.
     */
    val retryHttpClient = clientBuilderLazy.value.newBuilder()
                .addInterceptor(Interceptor { chain -> tokenHolder.refreshOnUnauthorized(chain, onUnauthorized::invoke) })
                .addInterceptor(TimeoutInterceptor)
                .build()

    /** Each API is a Retrofit service on [client] at [baseUrl], its bodies converted by [errorTransformer]. */
    private fun retrofit(client: OkHttpClient, baseUrl: HttpUrl): Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addConverterFactory(errorTransformer)
        .build()

    val passenger: PassengerApi by lazy { retrofit(httpClient, apiV6).create(PassengerApi::class.java) }

    /** As ProviderFactory4 builds it: on the retry client, at the geo-search base URL. */
    val geoSearchV6: GeoSearchApiV6 by lazy { retrofit(retryHttpClient, geoSearchV6Api).create(GeoSearchApiV6::class.java) }

    val authV1: AuthApiV1 by lazy { retrofit(httpClient, passengerAuthApi).create(AuthApiV1::class.java) }

    val v8: V8Api by lazy { retrofit(httpClient, apiV8).create(V8Api::class.java) }

    /**
     * As LazyFactory2 builds it: on the retry client with a five-minute timeout, for the photo's upload; the user's
     * photo is sent with the user's token (the retry client alone sends none, and its 401 signs the user out).
     */
    val uploadPhoto: UploadPhotoApi by lazy {
        val client = retryHttpClient.newBuilder().addInterceptor(Interceptor { chain -> tokenHolder.authorize(chain) })
        retrofit(client.writeTimeout(5L, TimeUnit.MINUTES).build(), apiV6).create(UploadPhotoApi::class.java)
    }

    internal val attestation: AttestationApi by lazy { retrofit(httpClient, attestationApi).create(AttestationApi::class.java) }

    val flights: FlightsApi by lazy { retrofit(httpClient, flightsApi).create(FlightsApi::class.java) }

    /**
     * The passenger v2 API (PassengerV2ApiProperty reads it; the registry binds FavoriteLocationsApi to it): the
     * favourite locations, on the passenger v2 base.
     */
    val passengerV2: PassengerV2Api by lazy { retrofit(httpClient, passengerV2Api).create(PassengerV2Api::class.java) }

    /** The passenger v1 API (PassengerV1PropertyRef reads it). */
    val passengerV1: PassengerV1Api by lazy { retrofit(httpClient, passengerV1Api).create(PassengerV1Api::class.java) }

    /**
     * The passenger auth api (AuthApiGetter reads it), on the base the first commit built its user api
     * on: the token service, with the client's credentials from the current environment (its
     * auth app id; no secret, no session client id) and this device's id.
     */
    val auth: AuthApi by lazy {
        val tokenService = retrofit(httpClient, passengerAuthApi).create(TokenService::class.java)
        val config = AuthConfig(EnvironmentProvider.current().auth.appId, null, DeviceIdProvider(context).value, null)
        object : AuthApi {
            override val config = config
            override val tokenService = tokenService
            override val session get() = authV1
        }
    }

    /**
     * As a fun interface, it can be passed as a lambda.
     */
    fun interface Callback {
        operator fun invoke()
    }

}

/** The module adapters' name for this class (its constructor's callback is ApiComponent.OnFailedToRefreshToken). */
typealias ApiComponent = NetworkModule
