/*
 * Holds request settings and builds the target URL either from url alone or from url joined to
 * baseUrl.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;

public final class HttpRequestConfig {
    public HashMap params;
    public String url;
    public final HashMap headers;
    public String baseUrl;
    public final int connectTimeout = 30000;
    public final int readTimeout = 30000;
    public byte[] body;
    public String path;

    public HttpRequestConfig() {
        this.params = null;
        this.headers = new HashMap();
        this.baseUrl = "";
    }

    public final void addHeader(String key, String value) {
        this.headers.put(key, value);
    }

    public final URL toUrl() throws MalformedURLException, URISyntaxException {
        // Any url beginning with http, including https, is taken as absolute. url must be set, or
        // startsWith throws NullPointerException.
        if (this.url.startsWith("http")) {
            return new URL(this.url);
        }
        URI baseUri = new URL(this.baseUrl).toURI();
        // Example: a baseUrl with path /api and a url of v1/items join to the path /api/v1/items
        // on the same host.
        return baseUri.resolve(new File(new File(baseUri.getPath()), this.url).getPath()).normalize().toURL();
    }
}
