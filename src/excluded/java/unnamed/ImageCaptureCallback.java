/*
 * Serves three callback roles through one target object, casting it to the type each role needs.
 * onFrame hands the latest frame image to a RequestHost or reports a capture failure.
 * attachCompleter links an AsyncResult to a completer on a direct executor, and invoke copies a
 * ProgressOwner's progress into a progress listener.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

// Captures the latest image from the frame surface, or reports a failure to the request host.
public final class ImageCaptureCallback implements FrameSurface.Listener, ListenerSet3.Event2, Callback3.Listener {
    // target is the request host, the source future or the progress owner, depending on the callback used
    public final Object target;

    public ImageCaptureCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onFrame(FrameSurface frame) {
        RequestHost host = (RequestHost) target;
        try {
            androidx.camera.core.ImageProxy image = frame.acquireImage();
            // A null image and an IllegalStateException both turn into a CaptureFailure built from
            // holder.size. When the host has no info holder, nothing is reported.
            if (image != null) {
                host.onImage(image);
                return;
            }
            ImageInfoHolder holder = host.info;
            if (holder == null) {
                return;
            }
            int captureType = holder.size;
            ImageCaptureException error = new ImageCaptureException("Failed to acquire latest image", null);
            host.onError(new CaptureFailure(captureType, error));
        } catch (IllegalStateException ex) {
            ImageInfoHolder holder = host.info;
            if (holder == null) {
                return;
            }
            ImageCaptureException error = new ImageCaptureException("Failed to acquire latest image", ex);
            host.onError(new CaptureFailure(holder.size, error));
        }
    }

    @Override
    public Object attachCompleter(Callback3.Completer completer) {
        DirectExecutor executor = MathUtils2.getDirectExecutor();
        AsyncResult target = (AsyncResult) this.target;
        boolean allowPropagation = false;
        FutureUtils.addCallback(allowPropagation, target, completer, executor);
        // The returned string is a description built from the target's own string form.
        return "nonCancellationPropagating[" + target + "]";
    }

    @Override
    public void invoke(Object progressSink) {
        ProgressBuilder.Listener listener = (ProgressBuilder.Listener) progressSink;
        // Progress is read from the target each time this is called.
        listener.setProgress(((ProgressOwner) target).getProgress());
    }
}
