package unnamed;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

/**
 * Builds HTTP payload sources by passing every argument, unchanged and in the same order, to the
 * HttpPayloadSource constructor, so it adds no defaults, checks or conversions of its own.
 */
public final class ConnectionFactory implements HttpClientFactory {
    @Override // unnamed.HttpClientFactory
    public PayloadSources create(String str, RequestMethod requestMethod, boolean z, String str2, long j, long j2, Supplier<Map<String, List<String>>> supplier, HeaderAdapter headerAdapter, Interceptor interceptor, Dispatcher dispatcher, SSLContext sSLContext, X509TrustManager x509TrustManager) {
        return new HttpPayloadSource(str, requestMethod, z, str2, j, j2, supplier, headerAdapter, interceptor, dispatcher, sSLContext, x509TrustManager);
    }
}
