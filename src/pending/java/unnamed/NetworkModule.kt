package unnamed

import android.content.Context
import com.ixratia.app.EnvironmentProvider
import com.ixratia.commons.remote.errors.ErrorConverterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json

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
    val passengerAuthApi = "https://${EnvironmentProvider.current().environment.apiHost}/auth/passengers/v1/".toHttpUrl()
    val apiV6 = "https://${EnvironmentProvider.current().environment.apiHost}/v6/".toHttpUrl()
    val apiV8 = "https://${EnvironmentProvider.current().environment.apiHost}/v8/".toHttpUrl()
    val flightsApi = "https://${EnvironmentProvider.current().environment.apiHost}/flights/v2/".toHttpUrl()
    val passengerV1Api = "https://${EnvironmentProvider.current().environment.apiHost}/passenger/v1/".toHttpUrl()
    val passengerV2Api = "https://${EnvironmentProvider.current().environment.apiHost}/passenger/v2/".toHttpUrl()
    val attestationApi = "https://${EnvironmentProvider.current().environment.apiHost}/attestation/v1/".toHttpUrl()

    val errorTransformer = ErrorConverterFactory(
        Json.asConverterFactory(
            "application/json".toMediaType()
        )
    )

    /**
     * Every request sent through this client passes tokenHolder.authorize first.
     */
    val httpClient = httpClientBuilder.newBuilder()
            .addInterceptor(Interceptor { chain -> tokenHolder.authorize(chain) })
            .build()

    val userLazy = lazy { HttpUtil.user(httpClient, errorTransformer, passengerAuthApi) }

    val navigatorLazy = lazy { API.session(httpClient, errorTransformer, apiV6) }

    val locationLazy = lazy { API.location(httpClient, errorTransformer, apiV6, apiV8, context.geocoder()) }

    /**
     * The constructor forces this lazy through retryHttpClient, so it never stays uninitialised.
     * It lacks the authorize interceptor.
     */
    val clientBuilderLazy = lazy { httpClientBuilder.newBuilder().build() }

    val cacheLazy = lazy {
        API.cache(httpClient, errorTransformer, apiV6)
    }

    /**
     * Interceptors run in the order added, so the unauthorized refresh wraps the timeout
     * interceptor.
     */
    val retryHttpClient = FeatureToggleClients.wrap(
        clientBuilderLazy.value.newBuilder()
                .addInterceptor(Interceptor { chain -> tokenHolder.refreshOnUnauthorized(chain, onUnauthorized::invoke) })
                .addInterceptor(TimeoutInterceptor)
                .build()
    )

    val mapLazy = lazy { Map(clientBuilderLazy.value, apiV8) }

    /**
     * Reading this also initialises the navigator and user APIs.
     */
    val sessionLazy = lazy { author(navigatorLazy.value, userLazy.value) }

    val paymentLazy = lazy { PaymentApi(passengerV2Api, errorTransformer, tokenHolder::accessToken, onUnauthorized) }

    val profileLazy = lazy { Profile(navigatorLazy.value, userLazy.value, httpClient, preferences, paymentLazy.value, errorTransformer, apiV6, tokenHolder::accessToken, onUnauthorized) }

    /**
     * This reads notificationLazy, which is declared later. It is safe only because the lambda
     * runs after construction, never during it.
     */
    val rideLazy = lazy {
        HttpUtil(navigatorLazy.value, notificationLazy.value, locationLazy.value, profileLazy.value, sessionLazy.value, userLazy.value, httpClient, errorTransformer, apiV6, flightsApi, passengerV2Api, tokenHolder::accessToken, onUnauthorized)
    }

    val notificationLazy = lazy { NotificationApi(clientBuilderLazy.value, notificationHttpClientBuilder(retryHttpClient), WsEndpointProvider(apiV6), preferences::getHost, userLazy.value) }
    /**
     * Reading this initialises ride and, through it, most other APIs.
     */
    val supportLazy = lazy { InitiallyBlockedBoolean(rideLazy.value, supportHttpClient(retryHttpClient), notificationLazy.value, preferences::flightsUrl) }

    fun user(): HttpUtil3 {
        return userLazy.value
    }

    /**
     * As a fun interface, it can be passed as a lambda.
     */
    fun interface Callback {
        operator fun invoke()
    }

}
