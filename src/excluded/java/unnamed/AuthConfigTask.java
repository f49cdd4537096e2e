/*
 * Serves as one callback object for three unrelated flows, and what the owner and data fields hold
 * depends on which interface method is called. As an authorization callback, it resolves a
 * Braintree configuration: a null or invalid authorization ends in an error, a fresh cached JSON
 * string is delivered at once, and otherwise a GET request is built and sent. As a continuation
 * action, it passes a load result and the map to the owner. As a Callback4, it reports each map
 * entry as a diagnostic. Owner and data must match the casts used by the method called, or the
 * cast throws.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;

import com.braintreepayments.api.BraintreeException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public final class AuthConfigTask implements AuthorizationCallback, Callback4, Continuations.Action
{
    /**
     * Read per entry point: an HttpClient2 with a ConfigurationCallback for onResult, the owner
     * object with a HashMap for handle, and an ErrorReporter with a HashMap for execute.
     */
    public final Object owner;
    public final Object data;

    public AuthConfigTask(Object owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override // unnamed.AuthorizationCallback
    public void onResult(ClientAuthorization authorization, BraintreeException exception) {
        HttpClient2 httpClient = (HttpClient2) this.owner;
        Intrinsics.checkNotNullParameter(httpClient, "this$0");
        ConfigurationCallback callback = (ConfigurationCallback) this.data;
        // A null authorization means the lookup failed, so the callback gets a null configuration
        // and the exception.
        if (authorization != null) {
            // Every later outcome, whether an error, a cached config or a fetched one, goes
            // through this continuation rather than the raw callback.
            ConfigFetchContinuation configCallback = new ConfigFetchContinuation(callback, 0, httpClient);
            ConfigurationLoader configurationLoader = httpClient.configurationLoader;
            configurationLoader.getClass();
            if (authorization instanceof InvalidClientAuthorization) {
                InvalidClientAuthorization invalidAuthorization = (InvalidClientAuthorization) authorization;
                configCallback.deliver(null, new BraintreeException(invalidAuthorization.errorMessage, 2), null);
            } else {
                Uri parse = Uri.parse(authorization.getConfigUrl());
                // configVersion=3 is appended before the cache key is built, so the key and the
                // request use the same URL; for example, a URL ending in /config becomes
                // /config?configVersion=3.
                String uri = parse.buildUpon().appendQueryParameter("configVersion", "3").build().toString();
                Intrinsics.checkNotNullExpressionValue(uri, "parse(authorization.conf\u2026)\n            .toString()");
                String cacheKey = ConfigurationLoader.Companion.cacheKey(authorization, uri);
                PreferencesCache preferencesCache = configurationLoader.cache;
                preferencesCache.getClass();
                long now = System.currentTimeMillis();
                String timestampKey = cacheKey.concat("_timestamp");
                PreferencesHolder2 preferencesHolder2 = preferencesCache.holder;
                // Stays null when no timestamp is stored or the entry has expired.
                String cachedJson = null;
                // a cached configuration is only used while it is younger than the cache timeout
                if (preferencesHolder2.preferences.contains(timestampKey)) {
                    SharedPreferences sharedPreferences = preferencesHolder2.preferences;
                    // Example: an entry stamped 1000 ms ago is read only if CACHE_TIMEOUT_MILLIS
                    // is above 1000; a missing cached string then reads as empty.
                    if (now - sharedPreferences.getLong(timestampKey, 0L) < PreferencesCache.CACHE_TIMEOUT_MILLIS) {
                        cachedJson = sharedPreferences.getString(cacheKey, "");
                    }
                }
                CachedConfig cachedConfiguration = null;
                // A JSONException is swallowed and leaves cachedConfiguration null, so the network
                // fetch runs instead.
                try {
                    cachedConfiguration = new CachedConfig(cachedJson);
                } catch (JSONException unused) {
                }
                Unit handled;
                if (cachedConfiguration != null) {
                    configCallback.deliver(cachedConfiguration, null, null);
                    handled = Unit.INSTANCE;
                } else {
                    handled = null;
                }
                // Reached only when nothing was delivered from the cache.
                if (handled == null) {
                    ConfigurationResponseHandler responseHandler = new ConfigurationResponseHandler(configurationLoader, authorization, uri, configCallback);
                    ConfigHttpClient configHttpClient = configurationLoader.httpClient;
                    configHttpClient.getClass();
                    if (authorization instanceof InvalidClientAuthorization) {
                        InvalidClientAuthorization invalidAuthorization = (InvalidClientAuthorization) authorization;
                        responseHandler.onResponse(null, new BraintreeException(invalidAuthorization.errorMessage, 2));
                    } else if (!StringUtils.startsWith(uri, "http", false)) {
                        // A relative URL cannot be fetched, so the handler gets an error instead
                        // of a request.
                        responseHandler.onResponse(null, new BraintreeException("Braintree HTTP GET request without configuration cannot have a relative path.", 2));
                    } else {
                        String requestUrl = uri;
                        // A client-token authorization carries its fingerprint as a query
                        // parameter, while a tokenization key goes in the Client-Key header below;
                        // other authorization types get neither.
                        if (authorization instanceof ClientTokenAuthorization) {
                            requestUrl = Uri.parse(uri).buildUpon().appendQueryParameter("authorizationFingerprint", ((ClientTokenAuthorization) authorization).authorizationFingerprint).toString();
                        }
                        Intrinsics.checkNotNullExpressionValue(requestUrl, "if (authorization is Cli\u2026           path\n        }");
                        HttpRequestConfig httpRequestConfig = new HttpRequestConfig();
                        httpRequestConfig.method = "GET";
                        httpRequestConfig.url = requestUrl;
                        httpRequestConfig.addHeader("User-Agent", "braintree/android/4.49.1");
                        if (authorization instanceof TokenizationKeyAuthorization) {
                            httpRequestConfig.addHeader("Client-Key", ((TokenizationKeyAuthorization) authorization).clientKey);
                        }
                        ((HttpRequestExecutor) configHttpClient.executor).send(httpRequestConfig, 1, responseHandler);
                    }
                }
            }
        } else {
            callback.onResult(null, exception);
        }
    }

    @Override // unnamed.Continuations.Action
    public Object handle(LoadResult result) {
        HashMap hashMap = (HashMap) this.data;
        return ((com.google.firebase.remoteconfig.internal.lPt7) this.owner).Code(result, 0L, hashMap);
    }

    @Override // unnamed.Callback4
    public Object execute() {
        final ErrorReporter errorReporter = (ErrorReporter) this.owner;
        errorReporter.getClass();
        // Each entry becomes one report, with its Integer value widened to a long code and its key
        // as the message; an empty map reports nothing.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.data).entrySet()) {
            long code = ((Integer) entry.getValue()).intValue();
            ErrorCategories.Category categoryContract = ErrorCategories.Category.INVALID_PAYLOD;
            String message = (String) entry.getKey();
            errorReporter.diagnostics.report(code, categoryContract, message);
        }
        return null;
    }
}
