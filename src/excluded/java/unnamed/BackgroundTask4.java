/*
 * A Runnable whose taskType picks one of four jobs for its single payload, and the payload is cast
 * to whatever type that job needs. Type 0 passes the payload to ConnectionStateManager.d. Type 1
 * fetches an emoji font, builds a typeface and a metadata repo, and reports success or failure to
 * the loader's init callback. Type 2 cancels a ScheduledFuture. Any other value treats the payload
 * as a Sentry object and writes an app-start profiling config file. A taskType paired with the
 * wrong payload type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import com.sendbird.android.internal.network.connection.ConnectionStateManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.MappedByteBuffer;
import java.util.concurrent.ScheduledFuture;

public final class BackgroundTask4 implements Runnable {
    /**
     * Only 0, 1 and 2 have their own case; every other value falls through to the profiling-config
     * branch after the switch.
     */
    public final int taskType;
    public final Object payload;

    public BackgroundTask4(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        switch (this.taskType) {
            case 0:
                ConnectionStateManager.d((ConnectionStateManager)payload);
                return;
            case 1:
                androidx.emoji2.text.cOm6.com9 loader = (androidx.emoji2.text.cOm6.com9) payload;
                // If the init callback has already been cleared, nothing is waiting for the
                // result, so the font is never fetched; the check is done under loader.L.
                synchronized (loader.L) {
                    if (loader.b == null) {
                        return;
                    }
                }
                try {
                    FontInfoEntry font = loader.Z();
                    int fontCode = font.resultCode;
                    if(fontCode == 2) {
                        synchronized (loader.L) {
                        }
                    }

                    // Any non-zero result code is turned into an exception here, so the catch
                    // below reports it through the init callback.
                    if(fontCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + fontCode + ")");
                    }

                    gq1 repo;
                    try {
                        Typeface typeface;
                        // The buildTypeface section encloses the MetadataRepo.create section, and
                        // each finally closes one of them, so both sections are ended even when an
                        // exception is thrown.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.cOm6.cON resultWrapper = loader.Z;
                        Context context = loader.C;
                        FontInfoEntry[] fonts = new FontInfoEntry[]{font};
                        resultWrapper.getClass();
                        typeface = TypefaceFactory.createFromFonts(context, fonts, 0);
                        MappedByteBuffer buffer = FileMapper.mapUri(loader.C, font.uri);
                        // A null mapped buffer or a null typeface becomes an exception, which the
                        // catch below hands to the callback.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new gq1(typeface, SharedHelpers3.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while the font loaded. Success goes to Code(repo) and failure goes to C(tr).
                    synchronized (loader.L) {
                        androidx.emoji2.text.lPt7.COM4 initCallback = loader.b;
                        if (initCallback != null) {
                            initCallback.Code(repo);
                        }
                    }
                    // loader.Code() is called on both the success path and the failure path.
                    loader.Code();
                    return;
                } catch (Throwable tr) {
                    synchronized (loader.L) {
                        androidx.emoji2.text.lPt7.COM4 initCallback = loader.b;
                        if (initCallback != null) {
                            initCallback.C(tr);
                        }
                    }
                    loader.Code();
                }
                return;
            case 2:
                ((ScheduledFuture)payload).cancel(true);
                return;
        }
        // Reached for any taskType other than 0, 1 or 2.
        io.sentry.lpt3 hub = (io.sentry.lpt3) payload;
        String cacheDirPathWithoutDsn = hub.getCacheDirPathWithoutDsn();
        // Without a cache directory nothing is written and nothing is logged.
        if (cacheDirPathWithoutDsn != null) {
            File file = new File(cacheDirPathWithoutDsn, "app_start_profiling_config");
            try {
                io.sentry.util.com9.C(file);
                if (hub.isEnableAppStartProfiling()) {
                    if (!hub.isTracingEnabled()) {
                        io.sentry.SentryLevel level = io.sentry.SentryLevel.INFO;
                        hub.getLogger().F(level, "Tracing is disabled and app start profiling will not start.");
                    } else if (file.createNewFile()) {
                        TransactionSpec transactionSpec = new TransactionSpec("app.launch", io.sentry.protocol.Com3.CUSTOM, "profile", null);
                        NotificationParams spanContext = new NotificationParams(transactionSpec);
                        // A sampling decision is computed for an "app.launch" transaction context
                        // and serialized together with the options.
                        SamplingDecision decision = new io.sentry.CoM8(hub).C(spanContext);
                        io.sentry.Lpt3 profilingOptions = new io.sentry.Lpt3(hub, decision);
                        // try-with-resources closes the writer and the stream even if
                        // serialization throws.
                        try (OutputStream outputStream = new FileOutputStream(file);
                             BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, TextCharsets.DEFAULT_CHARSET))) {
                            hub.getSerializer().a(profilingOptions, writer);
                        }
                    }
                }
            } catch (Throwable e) {
                // Any failure, including an I/O error, is only logged at ERROR, so run() does not
                // throw from this branch.
                hub.getLogger().Z(io.sentry.SentryLevel.ERROR, "Unable to create app start profiling config file. ", e);
            }
        }
    }
}
