/*
 * Describes one API request: the constructor stores the identifiers, the payload items and the
 * query pairs, and builds a one-entry header map once. getUrl adds a version parameter and one
 * parameter per query pair to the endpoint. buildParams builds a new nested parameter map on each
 * call. In that map, each of the session, user and advertising ids becomes a small map holding
 * status 0 and the value, or status -1 alone when the id is null or empty. No call order is
 * required, because no method changes the stored fields.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ApiRequest3 implements ApiRequest {
    public final String endpointUrl;
    public final String clientId;
    public final String sessionId;
    public final String userId;
    public final String advertisingId;
    public final String locale;
    public final List payloadItems;
    public final Map extraParams;
    public final String appVersion;
    public final boolean debugEnabled;
    public final List queryParams;
    public final Map defaultHeaders;

    public ApiRequest3(String endpointUrl, String clientId, String sessionId, String userId, String advertisingId, String locale, List payloadItems, Map extraParams, String appVersion, boolean debugEnabled, List queryParams) {
        this.endpointUrl = endpointUrl;
        this.clientId = clientId;
        this.sessionId = sessionId;
        this.userId = userId;
        this.advertisingId = advertisingId;
        this.locale = locale;
        this.payloadItems = payloadItems;
        this.extraParams = extraParams;
        this.appVersion = appVersion;
        this.debugEnabled = debugEnabled;
        this.queryParams = queryParams;
        // The header name and value come from two singletons and are read only here, so every call
        // to getDefaultHeaders returns this same map.
        String headerKey = FixedOffsetStrategy.INSTANCE.getName();
        String headerValue = HeaderValueName.INSTANCE.getName();
        this.defaultHeaders = MathUtils.mapOfPair(new Pair2(headerKey, headerValue));
    }

    @Override
    public final String getUrl() {
        Uri uri = Uri.parse(this.endpointUrl);
        NullChecks.checkNotNull(uri);
        Uri.Builder builder = uri.buildUpon();
        NullChecks.checkNotNull(builder);
        String versionKey = VersionParamName.INSTANCE.getName();
        Clock clock = Clocks.DEFAULT;
        // The version value is the SDK name followed by "/2.3.4"; a name of "x" gives "x/2.3.4".
        builder.appendQueryParameter(versionKey, SdkName.INSTANCE.getName().concat("/2.3.4"));
        // Each entry must be a Pair2 whose parts are Strings, or the casts throw
        // ClassCastException. Every pair is appended under the same parameter name, so two pairs
        // give two repeated parameters, each written as "first/second".
        Iterator iterator = this.queryParams.iterator();
        while (iterator.hasNext()) {
            Pair2 pair = (Pair2) iterator.next();
            String key = ExtensionParamName.INSTANCE.getName();
            String value = (String) pair.first + "/" + (String) pair.second;
            builder.appendQueryParameter(key, value);
        }
        return builder.build().toString();
    }

    @Override
    public final Map buildParams() {
        HashMap params = new HashMap();
        SingletonBase base = HostRegistry.INSTANCE;

        String icDeviceKey = base.getName();
        String icDeviceUserAgentKey = RequestKeys.DEVICE_LOCALE;
        String icDeviceBundleIdKey = RequestKeys.DEVICE_SDK;
        // A null locale is sent as an empty string, so the device map never holds null.
        String userAgentValue = this.locale != null ? this.locale : "";
        String appVersionValue = SdkName.INSTANCE.getName();
        Map icDeviceValue = MapBuilders.mapOfPairs(new Pair2[] {
                new Pair2(icDeviceUserAgentKey, userAgentValue),
                new Pair2(icDeviceBundleIdKey, appVersionValue)
        });
        Pair2 icDevicePair = new Pair2(icDeviceKey, icDeviceValue);

        String routeCidKey = StatusField.INSTANCE.getName();
        Integer zero = 0;
        Pair2 routeCidPair = new Pair2(routeCidKey, zero);

        // The device map is wrapped with a status of 0, the same shape the identifier entries
        // below use when a value is present.
        Map icDeviceAndRoute = MapBuilders.mapOfPairs(new Pair2[] {icDevicePair, routeCidPair});

        params.put(RequestKeys.CLIENT_ID, this.clientId);

        String sessionKey = RequestKeys.APP_VERSION;
        // A null app version is also sent as an empty string.
        String appVersionValueForSession = this.appVersion != null ? this.appVersion : "";
        params.put(sessionKey, appVersionValueForSession);

        params.put(RequestKeys.DEVICE, icDeviceAndRoute);

        // A null or empty session id gives only a status of -1 with no value key, so the receiver
        // can tell a missing id from a present one.
        if (this.sessionId != null && this.sessionId.length() != 0) {
            String sessIdKey = RequestKeys.SESSION_ID;
            String sessIdRouteKey = StatusField.INSTANCE.getName();
            String sessIdRouteValue = sessIdRouteKey;
            String valKey = base.getName();
            String valValue = this.sessionId;
            Map sessionData = MapBuilders.mapOfPairs(new Pair2[] {
                    new Pair2(sessIdRouteValue, zero),
                    new Pair2(valKey, valValue)
            });
            params.put(sessIdKey, sessionData);

        } else {
            String sessIdKey = RequestKeys.SESSION_ID;
            String sessIdRouteValue = StatusField.INSTANCE.getName();
            Map sessionData = MathUtils.mapOfPair(new Pair2(sessIdRouteValue, -1));
            params.put(sessIdKey, sessionData);
        }

        if (this.userId != null && this.userId.length() != 0) {
            String useridKey = RequestKeys.USER_ID;
            String useridRouteKey = StatusField.INSTANCE.getName();
            String useridRouteValue = useridRouteKey;
            String valKey = base.getName();
            String valValue = this.userId;
            Map userData = MapBuilders.mapOfPairs(new Pair2[] {
                    new Pair2(useridRouteValue, zero),
                    new Pair2(valKey, valValue)
            });
            params.put(useridKey, userData);
        } else {
            String useridKey = RequestKeys.USER_ID;
            String useridRouteValue = StatusField.INSTANCE.getName();
            Map userData = MathUtils.mapOfPair(new Pair2(useridRouteValue, -1));
            params.put(useridKey, userData);
        }

        // The test is reversed compared with the session and user blocks, but the result has the
        // same shape: status -1 when the id is missing, and status 0 plus the value otherwise.
        if (this.advertisingId == null || this.advertisingId.length() == 0) {
            String adIdKey = RequestKeys.ADVERTISING_ID;
            String adIdRouteKey = StatusField.INSTANCE.getName();
            Map adIdData = MathUtils.mapOfPair(new Pair2(adIdRouteKey, -1));
            params.put(adIdKey, adIdData);
        } else {
            String adIdKey = RequestKeys.ADVERTISING_ID;
            String adIdRouteKey = StatusField.INSTANCE.getName();
            String adIdRouteValue = adIdRouteKey;
            String valKey = base.getName();
            String valValue = this.advertisingId;
            Map adIdData = MapBuilders.mapOfPairs(new Pair2[] {
                    new Pair2(adIdRouteValue, zero),
                    new Pair2(valKey, valValue)
            });
            params.put(adIdKey, adIdData);
        }

        // The debug key is added only when the flag is true; otherwise it is left out rather than
        // sent as 0.
        if (this.debugEnabled) {
            params.put(RequestKeys.DEBUG, 1);
        }

        // extraParams must not be null here. An empty map is left out entirely.
        if (!this.extraParams.isEmpty()) {
            params.put(RequestKeys.EXTRAS, this.extraParams);
        }

        // Each item becomes a JSONObject holding its type code and value, stored under the item's
        // own key. An item with type code 2, for example, yields {status: 2, value: item.value}.
        // Keys are not checked, so an item whose key matches an earlier key, or one of the fixed
        // keys above, replaces that entry.
        Iterator iterator = this.payloadItems.iterator();
        while (iterator.hasNext()) {
            JsonValue item = (JsonValue) iterator.next();
            String key = item.key;
            String routeKey = StatusField.INSTANCE.getName();
            Integer routeValue = item.type.code;
            String valueKey = HostRegistry.INSTANCE.getName();
            Object valueValue = item.value;

            Map entry = MapBuilders.toMap(
                    ArrayHelpers.asList(new Pair2[] {
                            new Pair2(routeKey, routeValue),
                            new Pair2(valueKey, valueValue)
                    })
            );
            JSONObject jsonObject = new JSONObject(entry);
            params.put(key, jsonObject);
        }

        return params;
    }

    @Override
    public final TaskResultBase getFormat() {
        return TaskResults.DEFAULT;
    }

    @Override
    public final Map getDefaultHeaders() {
        return this.defaultHeaders;
    }
}
