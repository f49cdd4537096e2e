/*
 * Single adapter class serving several callback interfaces. Each method casts the shared target to
 * the type that method expects, so an instance only works for the method that matches what it was
 * built with. The methods cover waiting for a capture result with a timeout, opening a camera for
 * a configure-and-close run, scheduling stored transport targets, and forwarding events or
 * results.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class CameraActionAdapter implements Callback3.AsyncTransform, CompleterResolver, ListenerSet3.Event2, SuccessCallback, BlockingExecutor.Action {
    public final Object target;

    public CameraActionAdapter(Object action) {
        this.target = action;
    }

    @Override
    public PendingResult apply(Object noCameraAvailable) {
        CapturePipelineSteps.WaitForResultTask task = (CapturePipelineSteps.WaitForResultTask)this.target;
        task.getClass();
        // Only Boolean.TRUE starts the wait. Any other input, including null, returns an immediate
        // null future.
        if(Boolean.TRUE.equals(((Boolean)noCameraAvailable))) {
            long timeoutNanos = task.timeoutNanos;
            ResultCheck check = new ResultCheck();
            long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
            CapturePipelineSteps.ResultListener listener = new CapturePipelineSteps.ResultListener(check);
            CameraControlImpl cameraControl = task.cameraControl;
            cameraControl.addCaptureResultListener(listener);
            // The listener is removed on the camera control's executor once its future completes,
            // whether it succeeds or fails.
            RemoveListenerTask removeTask = new RemoveListenerTask(cameraControl, 0, listener);
            Callback3.SafeFuture future = listener.future;
            future.delegate.addListener(removeTask, cameraControl.executor);
            // The task's timeout is stored in nanoseconds and converted to milliseconds here. The
            // result future is bounded by that timeout on the task's scheduler.
            return Callback3.getFuture(new TimeoutFuture(future, task.scheduler, timeoutMillis));
        }
        return ImmediateFutures.NullFuture.INSTANCE;
    }

    @Override
    public Object openCameraAndClose(Callback3.Completer completer) {
        BatchWriter camera = (BatchWriter)this.target;
        camera.getClass();
        try {
            androidx.camera.core.impl.lpt6 sessionConfig = camera.attachState.getAttachedBuilder().build();
            // Copies the session config's callbacks so the list can be extended without changing
            // the config.
            ArrayList callbacks = new ArrayList<>(sessionConfig.Z);
            callbacks.add(camera.stateListener.callback);
            callbacks.add(new ConfigAndCloseCallback(camera, completer));
            CameraManagerWrapper managerWrapper = camera.cameraManagerWrapper;
            String cameraId = camera.cameraInfo.cameraId;
            CameraExecutor executor = camera.executor;
            CameraDevice.StateCallback callback = CameraStateCallbacks.combine(callbacks);
            CameraManagerImpl managerImpl = managerWrapper.impl;
            try {
                managerImpl.cameraManager.openCamera(cameraId, executor, callback);
            }
            catch(CameraAccessException e) {
                // Wraps the platform exception in the compat type so the outer catch handles it
                // together with SecurityException.
                throw new CameraAccessExceptionCompat(e);
            }
        }
        catch(CameraAccessExceptionCompat | SecurityException e) {
            camera.debugLog("Unable to open camera for configAndClose: " + e.getMessage(), e);
            // A failed open fails the completer instead of throwing, so callers see the error
            // through the future.
            completer.setException(e);
        }
        return "configAndCloseTask";
    }

    @Override
    public Object execute() {
        MarkersHolder holder = (MarkersHolder)this.target;
        for(TransportTarget transportTarget : holder.eventStore.loadActiveTargets()) {
            // Every active target loaded from the event store is scheduled with the same argument,
            // 1.
            holder.scheduler.schedule(transportTarget, 1);
        }
        return null;
    }

    @Override
    public void invoke(Object event) {
        ((AppsFlyerEventLogger.Listener)event).onPositionChanged(((DateIndicator)this.target).positionInfo);
    }

    @Override
    public void onSuccess(Object context) {
        ((FunctionDispatcher2)this.target).invoke(context);
    }
}
