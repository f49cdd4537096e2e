/*
 * Creates payload sources from the full request setup passed in one call: payload and config,
 * redirect following, user agent, two timeouts, a header supplier, a header adapter, a retry
 * policy, a DNS resolver, and a TLS context with its trust manager.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public interface HttpClientFactory{
    PayloadSources create(String payload, RequestConfig requestConfig, boolean followRedirect,
                   String userAgent, long timeout1, long timeout2, Supplier<Map<String,List<String>>> headers,
                   HeaderAdapter headerAdapter, RetryPolicy retryPolicy, DnsResolver dnsResolver,
                   SSLContext sslContext, X509TrustManager x509TrustManager
    );
}
