/*
 * Holds three untyped references that two unrelated callbacks read differently. C binds the
 * transaction in third through the second object only when no current transaction exists, and
 * otherwise just logs a debug message. connectForUpdates runs after an auth-token result and an
 * installation-ID result are available. It turns either failure into a failed task; otherwise it
 * opens an HTTP connection, has the client configure it with the ID and token, and returns it as a
 * successful task.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class ConfigConnectionTask implements Callback4, io.sentry.auX.lPt7 {
    /**
     * Meaning depends on the callback: the gestures listener in C, the remote-config client in
     * connectForUpdates; second and third switch the same way.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ConfigConnectionTask(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void C(Transaction current) {
        Transaction transaction = (Transaction)this.third;
        // Only a null current lets the binding go ahead, so an existing transaction is never
        // replaced.
        if (current == null) {
            io.sentry.android.core.internal.gestures.lPt7 listener =
                    (io.sentry.android.core.internal.gestures.lPt7)this.first;
            listener.getClass();
            ((io.sentry.cOm6)this.second).h(transaction);
        } else {
            io.sentry.android.core.internal.gestures.lPt7 listener =
                    (io.sentry.android.core.internal.gestures.lPt7)this.first;
            listener.F.getLogger()
                    .F(io.sentry.PRN.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", new Object[]{transaction.getName()});
        }

    }

    @Override
    public Object connectForUpdates(LoadResult previous) {
        com.google.firebase.remoteconfig.internal.cOm6 client = (com.google.firebase.remoteconfig.internal.cOm6)this.first;
        client.getClass();
        LoadResult tokenResult = (LoadResult)this.second;
        Task result;
        // The token result is checked before the ID result, so when both failed the returned
        // exception wraps only the token failure.
        if (!tokenResult.isSuccessful()) {
            result = Tasks.forException(
                    new FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            tokenResult.getException()
                    )
            );
        } else {
            LoadResult idResult = (LoadResult)this.third;
            if (!idResult.isSuccessful()) {
                result = Tasks.forException(
                        new FirebaseRemoteConfigClientException(
                                "Firebase Installations failed to get installation ID for config update listener connection.",
                                idResult.getException()
                        )
                );
            } else {
                HttpURLConnection connection;
                try {
                    URL url;
                    // The labeled block turns a MalformedURLException into a null url, which the
                    // check below rethrows as an IOException so it shares the failure path of
                    // connection errors.
                    parseUrl: {
                        URL parsed;
                        try {
                            parsed = new URL(client.Z(client.f));
                        } catch (MalformedURLException e) {
                            Log.e("FirebaseRemoteConfig", "URL is malformed");
                            url = null;
                            break parseUrl;
                        }

                        url = parsed;
                    }

                    if (url == null) {
                        throw new IOException("URL is malformed");
                    }
                    connection = (HttpURLConnection)url.openConnection();
                    CarsDataURLs token = (CarsDataURLs)tokenResult.getResult();
                    // Any IOException from opening or configuring the connection returns a failed
                    // task straight away, skipping the success result below.
                    client.c(connection, (String)idResult.getResult(), token.getKey());
                } catch (IOException e) {
                    result = Tasks.forException(
                            new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e)
                    );
                    return result;
                }

                result = Tasks.forResult(connection);
            }
        }

        return result;
    }
}
