/*
 * Implements unrelated callback roles over one stored target, each method casting it to the type
 * its role needs, so an instance works only for the role matching what it was built with.
 * performRequest does the upload: it sends a POST whose body is gzip-compressed JSON. It turns the
 * outcome into an HttpResponse of status code, optional redirect URL and retry delay, and maps
 * connect or encoding failures to 500 or 400 responses instead of throwing them.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CctUploader implements Callback3.Resolver, ListenerSet3.Event2, TimestampSeeker.TimeConverter, SuccessCallback {

    public final Object target;

    public CctUploader(Object target) {
        this.target = target;
    }

    /**
     * Scales a time in microseconds to a sample index. Multiplying by sampleRate before dividing
     * by one million keeps integer division from losing precision early, and the result is then
     * bounded by 0 and totalSamples − 1. For example, sampleRate 44100 and j 500000 give 22050.
     */
    @Override
    public long toTargetTime(long j) {
        FlacStreamInfo flacStreamInfo = (FlacStreamInfo) target;
        return BinarySearchUtil.constrainValue(
                (flacStreamInfo.sampleRate * j) / 1000000,
                0,
                flacStreamInfo.totalSamples - 1
        );
    }

    public TransportBackend.HttpResponse performRequest(Object object) throws IOException {
        TransportBackend.HttpRequest con = (TransportBackend.HttpRequest) object;
        TransportBackend another = (TransportBackend) target;
        // getClass throws NullPointerException here if the target is null, before any connection
        // is opened.
        another.getClass();
        URL url = con.url;
        String str = "TRuntime.";

        String LOG_TAG = "CctTransportBackend";
        String str2 = (str).concat(LOG_TAG);

        // The tag is "TRuntime.CctTransportBackend".
        if (Log.isLoggable(str2, Log.INFO)) {
            Log.i(str2, String.format("Making request to: %s", new Object[]{url}));
        }

        // openConnection does not contact the server; connecting happens when the output stream is
        // requested, so connect failures surface inside the try block.
        HttpURLConnection httpURLConnection = (HttpURLConnection) con.url.openConnection();

        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(another.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed, so a 301, 302 or 307 reaches the code below and is returned
        // with its Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");

        String str3 = con.apiKey;
        IOException ex1;
        Exception ex2;

        int responseCode;
        // With a null key, the request is sent without the API key header.
        if (str3 != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str3);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {

                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    EncoderHolder xg3 = another.dataEncoder;
                    RequestPayload obj = con.requestBody;

                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    JsonEncoderRegistry jsonEncoderRegistry = (JsonEncoderRegistry) xg3.config;

                    JsonWriterContext objectEncoderContext = new JsonWriterContext(bufferedWriter, jsonEncoderRegistry.objectEncoders, jsonEncoderRegistry.valueEncoders, jsonEncoderRegistry.fallbackEncoder, jsonEncoderRegistry.ignoreNulls);
                    objectEncoderContext.encodeValue(obj);
                    objectEncoderContext.checkNotClosed();
                    // Flushing pushes characters still held by the buffered writer into the gzip
                    // stream; closing the gzip stream alone would not write them.
                    objectEncoderContext.writer.flush();
                } catch (Throwable c) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable c2) {
                        c.addSuppressed(c2);
                    }
                    throw c;
                }
                gZIPOutputStream.close();
            } catch (Throwable th10) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th11) {
                        th10.addSuppressed(th11);
                    }
                }
                throw th10;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException e3) {
            ex1 = e3;
            RuntimeLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", ex1);
            return new TransportBackend.HttpResponse(500, null, 0L);
        } catch (UnknownHostException e4) {
            ex1 = e4;
            RuntimeLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", ex1);
            return new TransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException e5) {
            ex2 = e5;
            RuntimeLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", ex2);
            return new TransportBackend.HttpResponse(400, null, 0L);
        } catch (IOException e6) {
            ex2 = e6;
            RuntimeLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", ex2);
            return new TransportBackend.HttpResponse(400, null, 0L);
        }

        // An IOException while reading the status is not caught here and propagates to the caller.
        responseCode = httpURLConnection.getResponseCode();
        Integer IVar = responseCode;
        String str4 = (str).concat(LOG_TAG);
        if (Log.isLoggable(str4, Log.INFO)) {
            Log.i(str4, String.format("Status Code: %d", new Object[]{IVar}));
        }
        RuntimeLog.logDebug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        RuntimeLog.logDebug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // Any code besides 200 and the redirects is returned with no URL and zero delay,
            // without reading the body.
            if (responseCode != 200) {
                return new TransportBackend.HttpResponse(responseCode, null, 0);
            }

            InputStream inputStream = httpURLConnection.getInputStream();
            TransportBackend.HttpResponse response;
            try {
                // The body is decompressed only when the server labels it gzip.
                InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // Only the retry delay parsed from the body is kept.
                    long delay = RetryDelayParser.parseRetryDelay(new BufferedReader(new InputStreamReader(gZIPInputStream))).waitMillis;
                    response = new TransportBackend.HttpResponse(responseCode, null, delay);
                } catch (Throwable th5) {
                    if (gZIPInputStream != null) {
                        try {
                            gZIPInputStream.close();
                        } catch (Throwable theOthers) {
                            th5.addSuppressed(theOthers);
                        }
                    }
                    throw th5;
                }
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
            } catch (Throwable th6) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable e) {
                        th6.addSuppressed(e);
                    }
                }
                throw th6;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        }

        // For a redirect, the Location header becomes the response URL, with zero delay.
        String headerField = httpURLConnection.getHeaderField("Location");
        String URL3 = headerField;

        return new TransportBackend.HttpResponse(responseCode, new URL(URL3), 0);
    }

    /**
     * Under the session lock, stores the completer used for release and returns a description.
     * Attaching while one is already stored fails checkState, since releaseCompleter must be null.
     */
    @Override
    public Object attachCompleter(Callback3.Completer con) {
        ReleasableSession session = (ReleasableSession) target;
        synchronized (session.lock) {
            CommonHelpers2.checkState("Release completer expected to be null", session.releaseCompleter == null);
            session.releaseCompleter = con;
            return "Release[session=" + session + "]";
        }
    }

    /**
     * Notifies a listener of a value read from the holder's outer instance.
     */
    @Override
    public void invoke(Object object) {
        androidx.media3.exoplayer.cOm6.com9 holder = (androidx.media3.exoplayer.cOm6.com9) target;
        ((ProgressBuilder.Listener) object).onValueChanged(holder.this$0.M);
    }

    /**
     * Forwards the success value unchanged to the wrapped action handler.
     */
    @Override
    public void onSuccess(Object object) {
        ActionHandler11 actionHandler11 = (ActionHandler11) target;
        actionHandler11.invoke(object);
    }

}
