/*
 * Four unrelated callbacks cast the two untyped fields to what each needs: convert wraps a
 * delegate conversion in a trace section, buildItems makes text track options, fetchRealtimeConfig
 * finishes one attempt to open a realtime config connection and reports its outcome to the client,
 * and applyToScope registers a ConfigConnectionTask on a scope. A cast that does not match the
 * stored objects throws ClassCastException.
 */
package unnamed;

import android.os.Trace;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

// Shared implementation of several callbacks; what the two fields hold depends on the caller.
public final class TracedRemoteConfigTask implements Converter3, Callback4, DefaultTrackChooser.TrackOption.Factory, ScopeConfigurer {
    public final Object argument;
    public final Object receiver;

    /**
     * Stores parameters as argument and language as receiver, matching the casts in buildItems.
     */
    public TracedRemoteConfigTask(DefaultTrackChooser.Parameters parameters, String language) {
        this.argument = parameters;
        this.receiver = language;
    }

    @Override
    public final Object convert(ScopeBinder binder) {
        final String sectionName = (String) receiver;
        final ConverterHolder holder = (ConverterHolder) argument;

        try {
            Trace.beginSection(sectionName);
            return holder.delegate.convert(binder);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final com.google.common.collect.cOm4 buildItems(int i, TrackGroupInfo group, int[] supports) {
        com.google.common.collect.coM9.com9 emptyList = com.google.common.collect.coM9.Z;
        final com.google.common.collect.coM9.cON builder = new com.google.common.collect.coM9.cON();

        for (int index = 0; index < group.length; ++index) {
            final int support = supports[index];
            final DefaultTrackChooser.Parameters parameters = (DefaultTrackChooser.Parameters) this.argument;
            final String language = (String) this.receiver;
            builder.Z(new DefaultTrackChooser.TextTrackOption(i, group, index, parameters, support, language));
        }

        return builder.b();
    }

    @Override
    public final Object fetchRealtimeConfig(LoadResult completedTask) {
        final com.google.firebase.remoteconfig.internal.cOm6 client = (com.google.firebase.remoteconfig.internal.cOm6) this.receiver;
        final LoadResult connectionTask = (LoadResult) this.argument;
        client.getClass();
        Integer responseCode = null;
        HttpURLConnection connection = null;

        try {
            if (!connectionTask.isSuccessful()) {
                Exception exception = connectionTask.getException();
                throw new IOException(exception);
            }

            // Code is held true under the client's lock while the attempt runs and reset in
            // finally.
            synchronized (client) {
                client.Code = true;
            }

            connection = (HttpURLConnection) connectionTask.getResult();
            responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                synchronized (client) {
                    client.Z = 8;
                }

                client.i.L(0, com.google.firebase.remoteconfig.internal.CoM3.B);
                client.d(connection).Z();
            }
        } catch (IOException e) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
        } finally {
            com.google.firebase.remoteconfig.internal.cOm6.Code(connection);
            synchronized (client) {
                client.Code = false;
            }

            // A missing response code, as when the task failed or getResponseCode threw, counts as
            // a failed connection, and the current time is passed to client.e.
            boolean connectionFailed = responseCode == null || com.google.firebase.remoteconfig.internal.cOm6.L(responseCode);

            if (connectionFailed) {
                client.h.getClass();
                long time = System.currentTimeMillis();
                client.e(new Date(time));
            }

            // Only a reached server answering other than 200 becomes a
            // FirebaseRemoteConfigServerException, with the message taken from the error stream
            // for 403; a 200 or a failed connection ends in client.b().
            if (!connectionFailed && responseCode != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        responseCode);
                if (responseCode == 403) {
                    message = com.google.firebase.remoteconfig.internal.cOm6.B(connection.getErrorStream());
                }
                client.a(new FirebaseRemoteConfigServerException(responseCode, 0, message));
            } else {
                client.b();
            }
        }

        return LoadResults.completed(null);
    }

    @Override
    public final void applyToScope(io.sentry.cOm6 scope) {
        io.sentry.android.core.internal.gestures.lPt7 listener = (io.sentry.android.core.internal.gestures.lPt7) receiver;
        listener.getClass();
        scope.p(new ConfigConnectionTask(listener, scope, (GestureTarget) argument));
    }

    /**
     * Takes receiver first, the reverse of the typed constructor's parameter order.
     */
    public TracedRemoteConfigTask(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }
}
