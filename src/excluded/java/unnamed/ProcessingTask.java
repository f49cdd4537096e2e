/*
 * Runs one of five jobs picked by taskType, casting target and argument to the types that job
 * needs. 0 feeds a capture result to registry listeners. 1 hands a completer to a consumer. 2
 * turns a postview packet into a Bitmap. 3 posts a Sentry envelope to Spotlight. Any other value
 * writes breadcrumbs to the scope cache. A target or argument of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.hardware.camera2.TotalCaptureResult;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.zip.GZIPOutputStream;

public final class ProcessingTask implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    public ProcessingTask(Object obj, int i, Object obj2) {
        this.taskType = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                Releasable.Registry registry = (Releasable.Registry) this.target;
                registry.getClass();
                // Listeners to drop are gathered first and removed after the loop; removing them
                // from the HashSet while iterating would throw ConcurrentModificationException.
                HashSet hashSet = new HashSet();
                for (Releasable.Callback callback : (HashSet<Releasable.Callback>) registry.listeners) {
                    // A listener returning true is finished and gets unregistered. ZoomControl's
                    // listener returns false, so it stays registered for every result.
                    if (callback.onCaptureResult((TotalCaptureResult) this.argument)) {
                        hashSet.add(callback);
                    }
                }
                if (!hashSet.isEmpty()) {
                    registry.listeners.removeAll(hashSet);
                    return;
                }
                return;
            case 1:
                ((CompleterConsumer) this.target).accept((FutureAdapter.Completer) this.argument);
                return;
            case 2:
                ProcessingNode node = (ProcessingNode) this.target;
                int i = node.outputConfig.format;
                // 35 and 256 are ImageFormat.YUV_420_888 and ImageFormat.JPEG, the only output
                // formats this check admits.
                CommonHelpers2.checkArgumentWithMessage(i == 35 || i == 256, "Postview only support YUV and JPEG output formats. Output format: " + i);
                ProcessingNode.InputPacket packet = (ProcessingNode.InputPacket) this.argument;
                ImageInfoHolder imageHolder = packet.getImageHolder();
                try {
                    // The packet is first processed into a ProcessedImage, then converted to a
                    // Bitmap. The bitmap and image holder are then delivered on the main thread
                    // through DeliveryTask with type 1.
                    Bitmap bitmap = (Bitmap) node.bitmapConverter.apply((ProcessedImage) node.packetProcessor.apply(packet));
                    CommonHelpers2.getMainHandler().execute(new DeliveryTask(imageHolder, 1, bitmap));
                    return;
                } catch (Exception e) {
                    // On this failure path the packet's image is closed here, and the error is
                    // logged rather than rethrown.
                    packet.getImage().close();
                    Logger3.errorWithThrowable("ProcessingNode", "process postview input packet failed.", e);
                    return;
                }
            case 3:
                EnvelopeData envelopeData = (EnvelopeData) this.argument;
                SpotlightIntegration spotlightIntegration = (SpotlightIntegration) this.target;
                try {
                    SentryOptions options = spotlightIntegration.C;
                    if (options == null) {
                        throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                    }
                    HttpURLConnection httpURLConnection = SpotlightIntegration.F(options.getSpotlightConnectionUrl() != null ? spotlightIntegration.C.getSpotlightConnectionUrl() : io.sentry.util.LpT8.C ? "http://10.0.2.2:8969/stream" : "http://localhost:8969/stream");
                    // Try-with-resources closes the gzip stream first, flushing the compressed
                    // trailer, and then the connection stream. A serialization failure is logged
                    // at ERROR.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        spotlightIntegration.C.getSerializer().C(envelopeData, gzipOutputStream);
                    } catch (Throwable th) {
                        spotlightIntegration.Z.Z(SentryLevel.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", th);
                    } finally {
                        // Always report the response code and release the connection.
                        spotlightIntegration.Z.F(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", Integer.valueOf(httpURLConnection.getResponseCode()));
                        SpotlightIntegration.Code(httpURLConnection);
                    }
                } catch (Exception e) {
                    // Also catches the missing-options case thrown above and any failure while
                    // opening the connection.
                    spotlightIntegration.Z.Z(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e);
                }
                return;
            default:
                // Writes the breadcrumbs as breadcrumbs.json under the .scope-cache directory,
                // using the C value of the cache target.
                io.sentry.cache.com9.Z(((io.sentry.cache.lpT2) this.target).C, (BreadcrumbCollection) this.argument, ".scope-cache", "breadcrumbs.json");
                return;
        }
    }
}
