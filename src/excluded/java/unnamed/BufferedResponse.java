/*
 * Wraps a response and its body as a payload source that reports the response's status code and
 * MIME type and reads the body only when asked.
 */
package unnamed;

import java.io.IOException;

public final class BufferedResponse implements PayloadSources.PayloadSource{
    public final Response2 response;
    public final ResponseBody body;
    public byte[] bytes;

    public BufferedResponse(Response2 responseAdapter, ResponseBody responseBody) {
        this.response = responseAdapter;
        this.body = responseBody;
    }

    @Override
    public final byte[] toBytes() throws IOException {
        // The body is read at most once; later calls return the same cached array.
        if (this.bytes==null) {
            this.bytes = this.body.bytes();
        }

        return this.bytes;
    }

    @Override
    public final int getStatusCode() {
        return this.response.statusCode;
    }

    @Override
    public final String getMimeType() {
        return this.response.mimeType;
    }
}
