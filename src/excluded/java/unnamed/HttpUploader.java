/*
 * Sends JSON requests over HTTPS on a background pool. configure sets the endpoint, token, request
 * type and JSON headers and creates a five-thread executor, send queues a SendTask bound to this
 * uploader, and shutdown stops the pool. The static get and set methods read and write an
 * instance's connection, stream, writer and settings. Every method also updates the two shared
 * static counters modulo 128, and on the checked parity it throws ArithmeticException from a
 * division by zero or NullPointerException from throw null. configure must run before send or
 * shutdown, since both use the executor it creates.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class HttpUploader {
    // Counters advanced by every member; an unexpected parity traps.
    public static int lastRequestState = 0;
    /**
     * Both counters are static, so every instance and thread shares them; each member writes at
     * least one of them.
     */
    public static int requestState = 1;
    public String endpoint;
    public ContentFormat format;
    public int requestType;
    public String authToken;
    public HttpsURLConnection connection;
    /**
     * configure puts Content-Type and Accept here, which replaces earlier values for those two
     * keys and keeps any other entries.
     */
    public final HashMap<String, String> headers = new HashMap<>();
    public DataOutputStream stream;
    public OutputStreamWriter writer;
    public ExecutorService executor;

    public final void configure(int requestType, String endpoint, String authToken) {
        requestState = ((lastRequestState & 0x51) + (lastRequestState ^ 0x51 | lastRequestState & 0x51)) % 128;
        this.endpoint = endpoint;
        this.format = ContentFormat.JSON;
        this.requestType = requestType;
        this.authToken = authToken;
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        // A repeated configure first shuts down the previous pool, which still lets its queued
        // tasks finish, and then a fresh five-thread pool replaces it.
        if (executor != null) {
            executor.shutdown();
        }
        executor = Executors.newFixedThreadPool(5);
        int next = (requestState & 0x67) + (requestState ^ 0x67 | requestState & 0x67);
        lastRequestState = next % 128;
        // An odd intermediate value makes configure throw ArithmeticException after every field
        // has already been set.
        if (next % 2 != 0) {
            int a = 76 / 0;
        }

    }

    public final void shutdown() {
        int sum = lastRequestState + 30;
        int next = ~sum + (sum << 1);
        requestState = next % 128;
        // shutdownNow interrupts running tasks and drops queued ones. If configure never ran, the
        // executor is null and this throws NullPointerException.
        executor.shutdownNow();
        if (next % 2 == 0) {
            int a = 59 / 0;
        }
    }

    /**
     * The status code is not read; only lastRequestState changes.
     */
    public void onStatus(int statusCode) {
        int state = requestState;
        lastRequestState = StateMath.advance((state | 0x7a) << 1, state ^ 0x7a, 1, 128);
    }

    /**
     * The message is not read; only requestState changes.
     */
    public void onMessage(String message) {
        int state = lastRequestState;
        int flipped = state ^ 0x27;
        int carry = (state & 0x27) << 1;
        requestState = ((flipped & carry) + (carry | flipped)) % 128;
    }

    /**
     * Neither argument is read; an even counter value makes this throw NullPointerException.
     */
    public void onFailure(IOException exception, ResponseInfo responseInfo) {
        int next = lastRequestState + 63;
        requestState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

    }

    public void ensureReady() {
        int sum = lastRequestState + 56;
        requestState = (~sum + (sum << 1)) % 128;
    }

    public final void send() {
        // ensureReady only advances the counter. The task is then handed to the pool and runs
        // asynchronously, so send returns before the request completes.
        ensureReady();
        Executor executor = this.executor;
        SendTask task = new SendTask();
        task.uploader = this;
        executor.execute(task);
        int next = lastRequestState + 19;
        requestState = next % 128;
        if (next % 2 == 0) {
            int i = 9 / 0;
        }

    }

    /**
     * The writer is assigned before the parity check, so it stays set even when the method then
     * throws.
     */
    public static void setWriter(HttpUploader uploader, OutputStreamWriter value) {
        int state = requestState;
        int next = ((state | 0x7b) << 1) - (state ^ 0x7b);
        lastRequestState = next % 128;
        uploader.writer = value;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public static void setStream(HttpUploader uploader, DataOutputStream value) {
        int state = requestState;
        int low = state & 9;
        int next = ((state ^ 9 | low) << 1) - (~low & (state | 9));
        lastRequestState = next % 128;
        // As in setWriter, the stream is stored before the check; a second counter update follows
        // only when no exception is thrown.
        uploader.stream = value;
        if (next % 2 != 0) {
            throw null;
        }
        int bits = state & 0x69;
        lastRequestState = StateMath.advance(bits, ~(state ^ 0x69 | bits), 1, 128);
    }

    public static void setConnection(HttpUploader uploader, HttpsURLConnection value) {
        int next = (lastRequestState + 109) % 128;
        requestState = next;
        uploader.connection = value;
        lastRequestState = StateMath.advance((next ^ 0xb | next & 0xb) << 1, ~-(~next & 0xb | next & ~0xb), 1, 128);
    }

    public static String getEndpoint(HttpUploader uploader) {
        int next = (lastRequestState + 41) % 128;
        requestState = next;
        String endpoint = uploader.endpoint;
        int low = next & 1;
        int high = next | 1;
        int sum = ((low | high) << 1) - (high ^ low);
        lastRequestState = sum % 128;
        if (sum % 2 != 0) {
            int a = 59 / 0;
        }
        return endpoint;
    }

    public static ContentFormat getFormat(HttpUploader uploader) {
        int state = lastRequestState;
        int flipped = state ^ 0x57;
        int next = ((state & 0x57 | flipped) << 1) - flipped;
        requestState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return uploader.format;
    }

    public static String getAuthToken(HttpUploader uploader) {
        int state = requestState;
        int next = (state & 0x51) + (state | 0x51);
        lastRequestState = next % 128;
        String authToken = uploader.authToken;
        if (next % 2 != 0) {
            int a = 30 / 0;
        }
        int sum = (state & 0x76) + (state | 0x76);
        int after = ~sum + (sum << 1);
        lastRequestState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return authToken;

    }

    public static int getRequestType(HttpUploader uploader) {
        int state = lastRequestState;
        int next = ((state | 3) << 1) - (state ^ 3);
        int reduced = next % 128;
        requestState = reduced;
        if (next % 2 == 0) {
            throw null;
        }
        int requestType = uploader.requestType;
        int low = reduced & 0x4b;
        int high = reduced ^ 0x4b | low;
        int sum = (low ^ high) + ((high & low) << 1);
        lastRequestState = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return requestType;

    }

    public static HttpsURLConnection getConnection(HttpUploader uploader) {
        int state = lastRequestState;
        int low = state & 0x1f;
        int next = ((state ^ 0x1f | low) << 1) - ~-((state | 0x1f) & ~low) - 1;
        requestState = next % 128;
        HttpsURLConnection connection = uploader.connection;
        if (next % 2 == 0) {
            throw null;
        }
        return connection;

    }

    /**
     * Returns the instance's own map, so changes made through it change this uploader's headers.
     */
    public static HashMap getHeaders(HttpUploader uploader) {
        int state = requestState;
        int low = state & 0x4d;
        int next = low - ~(state ^ 0x4d | low) - 1;
        lastRequestState = next % 128;
        HashMap<String, String> headers = uploader.headers;
        if (next % 2 != 0) {
            int a = 79 / 0;
        }
        int bits = state & 0x1f;
        lastRequestState = (bits + (state ^ 0x1f | bits)) % 128;
        return headers;

    }

    public static DataOutputStream getStream(HttpUploader uploader) {
        int state = lastRequestState;
        int next = -2 - ~((state ^ 0xa) + ((state & 0xa) << 1));
        requestState = next % 128;
        DataOutputStream stream = uploader.stream;
        if (next % 2 == 0) {
            throw null;
        }
        int flipped = state ^ 0x5f;
        int carry = (state & 0x5f) << 1;
        requestState = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
        return stream;

    }

    public static OutputStreamWriter getWriter(HttpUploader uploader) {
        int state = lastRequestState;
        int low = state & 0x55;
        int flipped = (state | 0x55) & ~low;
        int carry = low << 1;
        int next = ((flipped | carry) << 1) - (flipped ^ carry);
        requestState = next % 128;
        OutputStreamWriter writer = uploader.writer;
        if (next % 2 == 0) {
            throw null;
        }
        return writer;

    }

    /**
     * Whenever it does not throw, this returns null; no payload bytes are produced here.
     */
    public static byte[] getPayloadBytes(HttpUploader uploader) {
        int state = requestState;
        int first = ((state & 0xc) + (state | 0xc) - 1) % 128;
        lastRequestState = first;
        int a = (first & 0x6e) + (first | 0x6e);
        int b = ~a + (a << 1);
        requestState = b % 128;
        if (b % 2 == 0) {
            throw null;
        }
        return null;

    }
}
