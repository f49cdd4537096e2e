/*
 * Copies the request settings into final fields and builds a results list with one placeholder per
 * entry of the request bundle, next to an id string taken from the bundle's hash code.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Object holding some information about the image to capture, such as its crop rect,
 * rotation and format, as well as the callbacks to notify the result.
 */
@SuppressWarnings("unchecked")
public final class ImageInfoHolder {
    public final CallbackCompleter callback;
    public final int format;
    public final int size;
    public final ArrayList results;
    public final int rotation;
    public final Callback3.PendingResult completer;
    public final String sourceHash;
    public final Rect cropRect;
    public final Matrix sensorToBuffer;
    public int currentIndex = -1;

    public ImageInfoHolder(CaptureRequestBundle imageProxy, OutputOptions.Metadata metadataArg, Rect cropRect, int rotation, int format, Matrix sensorToBuffer, CallbackCompleter callback,
                    Callback3.PendingResult completer, int size) {
        this.size = size;
        this.format = format;
        this.rotation = rotation;
        this.cropRect = cropRect;
        this.sensorToBuffer = sensorToBuffer;
        this.callback = callback;
        // The id is the bundle's hashCode as decimal text, so a hash of 42 gives "42".
        sourceHash = String.valueOf(imageProxy.hashCode());
        results = new ArrayList();

        final List<androidx.camera.core.impl.cOm4> imageProxyList = imageProxy.getEntries();
        // A null entry list throws NullPointerException here, before any result slot is made.
        Objects.requireNonNull(imageProxyList);
        for (androidx.camera.core.impl.cOm4 tmpImage : imageProxyList) {
            tmpImage.getClass();
            // Each entry adds a boxed 0, so three entries give results [0, 0, 0]; the getClass()
            // call above throws on a null entry.
            results.add(0);
        }

        this.completer = completer;
    }
}
