/*
 * Adapts three unrelated callbacks onto one stored target object, which each callback casts to the
 * type it needs. A frame callback turns the latest postview image into an input packet for the
 * request host's output listener, or closes the image once the request has no image info left. A
 * request callback schedules a processing task on the camera control's executor, and an event
 * callback reports the owner's progress to a listener. Because every callback casts target, an
 * instance works only for the callback that matches its target's type.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

import java.util.Objects;

public final class CaptureCallbackHandler implements FrameSurface.Listener, ListenerSet3.Event2, Callback3.Listener {
    /**
     * Held as a plain Object and cast on each callback, so a target of the wrong type surfaces as
     * a ClassCastException at call time.
     */
    public final Object target;

    public CaptureCallbackHandler(Object obj) {
        this.target = obj;
    }

    @Override // unnamed.FrameSurface.Listener
    public void onFrame(FrameSurface frameSurface) {
        RequestHost requestHost = (RequestHost) this.target;
        try {
            final ImageProxy imageProxy = frameSurface.acquireLatestImage();
            if (imageProxy != null) {
                // Null image info means the request has already finished, so the image is closed
                // here rather than leaked.
                if (requestHost.imageInfo == null) {
                    Logger3.warn("CaptureNode", "Postview image is closed due to request completed or aborted");
                    imageProxy.close();
                    return;
                }
                InputEdgeConfig inputEdge = requestHost.config;
                // Throws immediately if the host has no config, before any packet is built.
                Objects.requireNonNull(inputEdge);
                ListenerDelegate<ImageProcessingNode.Input> outputListener = inputEdge.outputListener;
                ImageInfoHolder holder = requestHost.imageInfo;
                outputListener.accept(new InputPacket(holder, imageProxy));
            }
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught, so a failure to acquire is logged and the
            // frame is skipped.
            Logger3.errorWithThrowable("CaptureNode", "Failed to acquire latest image of postview", e);
        }
    }

    @Override // unnamed.Callback3.Listener
    public Object onRequest(Callback3.Handler handler) {
        Camera2Control camera2Control = (Camera2Control) this.target;
        // The task runs later on the control's executor with the code 1 and the caller's handler,
        // so this method returns before that work starts.
        camera2Control.executor.execute(new ProcessingTask(camera2Control, 1, handler));
        return "triggerAePrecapture";
    }

    @Override // unnamed.ListenerSet3.Event2
    public void invoke(Object obj) {
        ((ProgressBuilder.Listener) obj).onProgress(((ProgressOwner) this.target).progress);
    }
}
