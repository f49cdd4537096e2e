/*
 * Continues a tokenization flow once an authorization result arrives, by posting a JSON payload
 * over HTTP. A missing result goes straight to the tokenization callback's onError. Otherwise the
 * JSON, callback and client are wrapped in a ConfigFetchCallback, which receives either the HTTP
 * response or a client-token error. The request is sent through the executor held as the payload
 * of the client's finder.
 */
package unnamed;

import com.braintreepayments.api.BraintreeException;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

public final class PostAuthorizationCallback implements AuthorizationResultListener {
    public final JSONObject json;
    public final Authorization authorization;
    public final TokenizationCallback2 callback;
    public final HttpClient2 client;

    public PostAuthorizationCallback(HttpClient2 httpClient2, JSONObject jSONObject, Authorization authorization, TokenizationCallback2 callback) {
        this.client = httpClient2;
        this.json = jSONObject;
        this.authorization = authorization;
        this.callback = callback;
    }

    @Override
    public final void onResult(ApiResult apiResult, Exception error) {
        HttpClient2 httpClient2 = this.client;
        TokenizationCallback2 callback = this.callback;
        // A null result counts as failure: the given error is passed on with a null value and no
        // request is built.
        if (apiResult == null) {
            callback.onError(null, error);
            return;
        }
        JSONObject jSONObject = this.json;
        String jSONObject2 = jSONObject.toString();
        ConfigFetchCallback responseCallback = new ConfigFetchCallback(jSONObject, callback, httpClient2);
        JpegEndFinder jpegEndFinder = httpClient2.finder;
        jpegEndFinder.getClass();
        Authorization authorization = this.authorization;
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        // A ClientToken authorization sends no request. Its errorMessage becomes a
        // BraintreeException, with 2 as the second argument, which goes to responseCallback and
        // not directly to callback.
        if (authorization instanceof ClientToken) {
            ClientToken clientToken = (ClientToken) authorization;
            responseCallback.onError(null, new BraintreeException(clientToken.errorMessage, 2));
            return;
        }
        HttpRequestConfig httpRequestConfig = new HttpRequestConfig();
        httpRequestConfig.path = "POST";
        httpRequestConfig.url = "";
        // The body is the JSON's string form encoded as UTF-8, and the result's authToken is
        // stored as requestId.
        httpRequestConfig.body = jSONObject2.getBytes(StandardCharsets.UTF_8);
        httpRequestConfig.requestId = apiResult.authToken;
        httpRequestConfig.addHeader("User-Agent", "braintree/android/4.49.1");
        // The bearer value comes from toAuthorizationString. Arrays.copyOf only builds the varargs
        // array, and Locale.US keeps the formatting independent of the device locale.
        httpRequestConfig.addHeader("Authorization", String.format(Locale.US, "Bearer %s", Arrays.copyOf(new Object[]{authorization.toAuthorizationString()}, 1)));
        httpRequestConfig.addHeader("Braintree-Version", "2018-03-06");
        ((HttpExecutor) jpegEndFinder.payload).sendRequest(httpRequestConfig, 0, responseCallback);
    }
}
