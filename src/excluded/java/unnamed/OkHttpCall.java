/*
 * Sets up one HTTP client and target for sending a payload. The constructor configures a
 * dispatcher, timeouts, an optional proxy selector, an optional observing interceptor and either a
 * cleartext connection spec or custom TLS, then parses the URL and media type into final fields.
 * CompressibleRequestBody writes SerializableContent either straight to the sink's stream or
 * through a JacksonJsonWriter. ChunkedRequestBody wraps one of these, sends its output to an
 * OutputTarget's own stream and reports no fixed length.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ProxySelector;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public final class OkHttpCall implements PayloadSources
{
    public final OkHttpClient client;
    public final HttpUrl url;
    public final OutputTarget body;
    public final boolean streaming;
    public final MediaType2 contentType;
    public final Supplier<Map<String, List<String>>> headersSupplier;

    /**
     * Both timeouts are given in nanoseconds; proxyConfig and cookieJar may be null, and custom
     * TLS applies only when both sslContext and x509TrustManager are non-null.
     */
    public OkHttpCall(String url, OutputTarget body, boolean streaming, String mediaType, long connectTimeout,
                      long readTimeout, Supplier headersSupplier,
                      HeaderAdapter proxyConfig, RequestObserver cookieJar, SSLContext sslContext, X509TrustManager x509TrustManager)
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Dispatcher dispatcher = new Dispatcher();
        // No core threads, no upper limit and a SynchronousQueue mean each call is handed straight
        // to an idle or new thread, and idle threads end after 60 seconds.
        dispatcher.Z = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory2("okhttp-dispatch"));
        builder.C = dispatcher;
        // Nanoseconds become whole milliseconds through Duration, truncating: 30_000_000_000 gives
        // 30000 ms, and 1_500_000 gives 1 ms.
        Duration readDuration = Duration.ofNanos(readTimeout);
        NullChecks.checkParameter(readDuration, "duration");
        builder.Code(readDuration.toMillis(), TimeUnit.MILLISECONDS);
        Duration connectDuration = Duration.ofNanos(connectTimeout);
        NullChecks.checkParameter(connectDuration, "duration");
        // The connect timeout goes through DurationChecks.checkDuration, labelled "timeout",
        // before it is stored in builder.r.
        builder.r = DurationChecks.checkDuration("timeout", connectDuration.toMillis(), TimeUnit.MILLISECONDS);
        if(proxyConfig != null)
        {
            ProxySelector selector = proxyConfig.proxySelector;
            NullChecks.checkParameter(selector, "proxySelector");
            // A selector that differs from the builder's current one clears builder.w before it is
            // stored; an equal selector leaves w untouched.
            if(!selector.equals(builder.h))
                builder.w = null;
            builder.h = selector;
        }
        if(cookieJar != null)
            builder.C(new ObservingInterceptor(cookieJar, new IndexedCallback(2)));

        if(url.startsWith("http://"))
            builder.Z(Collections.singletonList(ConnectionSpec.a));
        else if(sslContext != null && x509TrustManager != null)
            builder.B(sslContext.getSocketFactory(), x509TrustManager);

        // The client is built only after every builder setting above, so all of them take effect.
        this.client = new OkHttpClient(builder);
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        // The URL is parsed with a null base, so it must be absolute.
        urlBuilder.L(null, url);
        this.url = urlBuilder.C();
        this.body = body;
        this.streaming = streaming;
        Pattern pattern = MediaType2.PATTERN;
        this.contentType = MediaType2.Companion.get(mediaType);
        this.headersSupplier = headersSupplier;
    }

    /**
     * Request body over SerializableContent whose declared length and media type are fixed by the
     * caller; length must match what writeTo produces.
     */
    public static final class CompressibleRequestBody extends RequestBody2
    {
        public final SerializableContent content;
        public final boolean compress;
        public final int length;
        public final MediaType2 type;

        public CompressibleRequestBody(SerializableContent content, boolean z, int i, MediaType2 mediaType)
        {
            this.content = content;
            this.compress = z;
            this.length = i;
            this.type = mediaType;
        }

        @Override // unnamed.RequestBody2
        public final long contentLength()
        {
            // The int length is widened to long, so declared bodies are limited to
            // Integer.MAX_VALUE bytes.
            return (long) this.length;
        }

        @Override // unnamed.RequestBody2
        public final MediaType2 contentType()
        {
            return this.type;
        }

        @Override // unnamed.RequestBody2
        public final void writeTo(BufferedSink sink) throws IOException
        {
            // When the flag is set, the content goes through a JacksonJsonWriter as a nested
            // object; otherwise the content writes itself to the sink's stream.
            if(this.compress)
            {
                OutputStream compressOutputStream = sink.j1();
                // getClass() is used only to throw NullPointerException early if content is null.
                content.getClass();
                // Try-with-resources closes the JSON writer even if writing throws.
                try (JacksonJsonWriter jacksonJsonWriter = new JacksonJsonWriter(compressOutputStream)) {
                    jacksonJsonWriter.writeNestedObject(content);
                }
            } else
            {
                this.content.writeTo(sink.j1());
            }
        }
    }

    /**
     * Body that streams a CompressibleRequestBody's output into an OutputTarget and takes its
     * media type from that wrapped body.
     */
    public static final class ChunkedRequestBody extends RequestBody2
    {
        public final OutputTarget source;
        public final CompressibleRequestBody requestBody;

        public ChunkedRequestBody(OutputTarget source, CompressibleRequestBody compressibleRequestBody)
        {
            this.source = source;
            this.requestBody = compressibleRequestBody;
        }

        @Override // unnamed.RequestBody2
        public final long contentLength()
        {
            // -1 reports no fixed length, unlike the wrapped body's declared length.
            return -1;
        }

        @Override // unnamed.RequestBody2
        public final MediaType2 contentType()
        {
            return this.requestBody.type;
        }

        @Override // unnamed.RequestBody2
        public final void writeTo(BufferedSink sink) throws IOException
        {
            sink.j1();
            // The body goes to the source's own stream, not to the given sink.
            RealBufferedSink bufferedSink = CommonUtils2.buffer(CommonUtils2.sink(this.source.openStream()));
            try {
                this.requestBody.writeTo(bufferedSink);
            } finally {
                bufferedSink.close();
            }
        }
    }
}
