/*
 * Records HTTP request and response attributes into an attribute map, once when a call starts and
 * once when it ends. The constructor keeps the attribute extractor and the resend-count function,
 * copies the known methods into a set, and turns the configured header name lists into arrays
 * through a mapping function. onStart writes the method, the chosen request headers, the server
 * address and port, the URL with any user info replaced, and the resend count. onEnd writes the
 * status code, the chosen response headers, an error type, and the protocol name and version.
 * Header attribute keys are cached per header name in shared concurrent maps, so the key for each
 * name is created only once.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class HttpMetricsRecorder<REQUEST, RESPONSE> implements RecorderComponent, AttributeExtractor<Object, Object> {
    public final DebugUtils attributeExtractor;
    public final LockedResponseParser fallbackExtractor;
    public final ModCountFunction statusCodeFn;
    public final HashSet allowlist;
    public final String[] requestHeaderNames;
    public final String[] responseHeaderNames;
    public final ObjectHolder sizeCalculator;

    public HttpMetricsRecorder(HttpMetricsConfig<REQUEST, RESPONSE> config) {
        this.attributeExtractor = config.attributeExtractor;
        // Loads the header key cache.
        ConcurrentHashMap requestHeaderKeys = AttributeKeyCache.requestHeaderKeys;
        // The request and response names are mapped the same way; onStart and onEnd walk these
        // arrays on every call.
        this.requestHeaderNames = (String[]) ((List) config.requestHeaders.stream().map(new SwitchFunction6(1)).collect(Collectors.toList())).toArray(new String[0]);
        this.responseHeaderNames = (String[]) ((List) config.responseHeaders.stream().map(new SwitchFunction6(1)).collect(Collectors.toList())).toArray(new String[0]);
        // Lookups in this set are case-sensitive because it is a plain HashSet of the configured
        // values.
        this.allowlist = new HashSet(config.knownMethods);
        this.fallbackExtractor = new LockedResponseParser(this.attributeExtractor);
        this.sizeCalculator = new ObjectHolder(config.serverAttributesSource);
        this.statusCodeFn = config.statusCodeFn;
    }

    @Override
    public final void onEnd(ExtrasMap extrasMap, ExecutionContext executionContext, Object obj, Object obj2, Throwable th) {
        String protocolVersion = null;
        DebugUtils debugUtils = this.attributeExtractor;
        Integer num;
        // Status and response headers are read only when a response exists; with no response num
        // stays null and the error type comes from the throwable instead.
        if (obj2 != null) {
            num = debugUtils.getStatusCode(obj, obj2);
            // A zero or negative status is not recorded, and the error-type logic below then
            // treats it like a missing response.
            if (num.intValue() > 0) {
                OnAdRevenuePaidCallback.put(extrasMap, HttpAttributes.STATUS_CODE, (long) num.intValue());
            }
            for (String name : this.responseHeaderNames) {
                // The response is cast to HttpResponse for every header, so this path needs that
                // concrete type.
                HttpResponse response = (HttpResponse) obj2;
                List<String> values = response.headers.values(name);
                // A header that is missing from the response adds no attribute, rather than an
                // empty list.
                if (!values.isEmpty()) {
                    OnAdRevenuePaidCallback.put(extrasMap, (AttributeKey) AttributeKeyCache.responseHeaderKeys.computeIfAbsent(name, new KeyFunction(1)), values);
                }
            }
        } else {
            num = null;
        }
        String errorType;
        // Only a positive status reaches this branch. For example, 200 leaves errorType null,
        // while 404 gives "404" and 99 gives "99", because anything outside 100 to 399 counts as
        // an error.
        if (num != null && num.intValue() > 0) {
            int intValue = num;
            if (intValue < 400 && intValue >= 100) {
                errorType = null;
            } else {
                errorType = num.toString();
            }
        } else {
            // Without a positive status, the throwable's class name is used, for example
            // "java.io.IOException"; with neither a status nor a throwable the value is "_OTHER".
            if (th != null) {
                errorType = th.getClass().getName();
            } else {
                errorType = null;
            }
            if (errorType == null) {
                errorType = "_OTHER";
            }
        }
        // ERROR_TYPE is put on every call, including the null value left for statuses from 100 to
        // 399.
        OnAdRevenuePaidCallback.put(extrasMap, ErrorAttributes.ERROR_TYPE, errorType);
        String protocolNameRaw = debugUtils.getProtocolName(obj, obj2);
        // Lowercasing with Locale.ROOT keeps the result independent of the device locale, so
        // "HTTP" also matches the "http" check below.
        String protocolName = protocolNameRaw == null ? null : protocolNameRaw.toLowerCase(Locale.ROOT);
        String protocolVersionRaw = debugUtils.getProtocolVersion(obj, obj2);
        if (protocolVersionRaw != null) {
            protocolVersion = protocolVersionRaw.toLowerCase(Locale.ROOT);
        }
        // Protocol attributes are written only when a version is known, and the name is left out
        // when it is "http".
        if (protocolVersion != null) {
            if (!"http".equals(protocolName)) {
                OnAdRevenuePaidCallback.put(extrasMap, NetworkAttributes.PROTOCOL_NAME, protocolName);
            }
            OnAdRevenuePaidCallback.put(extrasMap, NetworkAttributes.PROTOCOL_VERSION, protocolVersion);
        }
        DebugUtils fallback = (DebugUtils) this.fallbackExtractor.extractor;
        String fallbackName = fallback.getProtocolName(obj, obj2);
        if (fallbackName != null) {
            fallbackName.toLowerCase(Locale.ROOT);
        }
        String fallbackVersion = fallback.getProtocolVersion(obj, obj2);
        if (fallbackVersion != null) {
            fallbackVersion.toLowerCase(Locale.ROOT);
        }
    }

    @Override
    public final void onStart(ExtrasMap extrasMap, ExecutionContext executionContext, Object obj) {
        DebugUtils debugUtils = this.attributeExtractor;
        String method = debugUtils.getMethod(obj);
        // A null method is put as is. A non-null method that is not in the allowlist is reported
        // as "_OTHER", with the raw value kept under METHOD_ORIGINAL; for example, "get" fails
        // when the set holds only "GET".
        if (!(method == null || this.allowlist.contains(method))) {
            OnAdRevenuePaidCallback.put(extrasMap, HttpAttributes.METHOD, "_OTHER");
            OnAdRevenuePaidCallback.put(extrasMap, HttpAttributes.METHOD_ORIGINAL, method);
        } else {
            OnAdRevenuePaidCallback.put(extrasMap, HttpAttributes.METHOD, method);
        }
        for (String name : this.requestHeaderNames) {
            Request2 request = (Request2) obj;
            List<String> values = request.headers.values(name);
            if (!values.isEmpty()) {
                // computeIfAbsent builds the attribute key once per header name and reuses it for
                // later requests.
                OnAdRevenuePaidCallback.put(extrasMap, (AttributeKey) AttributeKeyCache.requestHeaderKeys.computeIfAbsent(name, new KeyFactory()), values);
            }
        }
        ((AnalyticsEvents) this.sizeCalculator.payload).getClass();
        RequestMetadata metadata = ((Request2) obj).metadata;
        String host = metadata.host;
        int port = metadata.port;
        // The port is stored only when there is a host and the port is positive.
        if (host != null) {
            OnAdRevenuePaidCallback.put(extrasMap, ServerAttributes.ADDRESS, host);
            if (port > 0) {
                OnAdRevenuePaidCallback.put(extrasMap, ServerAttributes.PORT, (long) port);
            }
        }
        HashSet<String> hashSet = UrlMasker.autoCallKeys;
        // The URL first goes through UrlMasker.maskUrl, and the user-info step below then works on
        // that result.
        String maskUrl = UrlMasker.maskUrl(((Request2) obj).metadata.url);
        if (!maskUrl.isEmpty()) {
            int indexOf = maskUrl.indexOf(':');
            if (indexOf != -1) {
                int length = maskUrl.length();
                if (length > indexOf + 2 && maskUrl.charAt(indexOf + 1) == '/' && maskUrl.charAt(indexOf + 2) == '/') {
                    indexOf += 3;
                    int atIndex = -1;
                    // The last '@' before the first '/', '?' or '#' is kept, so an '@' in the path
                    // or query is never taken as user info.
                    for (int i = indexOf; i < length; i++) {
                        char charAt = maskUrl.charAt(i);
                        if (charAt == '@') {
                            atIndex = i;
                        }
                        if (charAt == '/' || charAt == '?' || charAt == '#') {
                            break;
                        }
                    }
                    // Hide the user info in front of the host.
                    if (atIndex != -1 && atIndex != length - 1) {
                        maskUrl = maskUrl.substring(0, indexOf) + "REDACTED:REDACTED" + maskUrl.substring(atIndex);
                    }
                }
            }
        }
        OnAdRevenuePaidCallback.put(extrasMap, UrlAttributeKeys.urlFullKey, maskUrl);
        // The configured function derives the count from the execution context; it is written
        // directly to the map and only when above zero.
        int count = this.statusCodeFn.applyAsInt(executionContext);
        if (count > 0) {
            extrasMap.put(HttpAttributes.RESEND_COUNT, (long) count);
        }
    }
}
