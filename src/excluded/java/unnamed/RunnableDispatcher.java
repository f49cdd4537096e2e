/*
 * Runnable holding a target, a payload and a task id, and performing one of five actions when run,
 * chosen by the id. Id 0 releases a Surface and then its SurfaceTexture. Id 1 passes a map to the
 * help-center web view interface. Id 2 reports an ImageCaptureException for a capture request
 * unless the callback was aborted. Id 3 passes a media event to h on the player's l. Any other id
 * calls Code on a Sentry breadcrumbs integration, under its b lock, unless its a field is true.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.ImageCaptureException;

import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;

import java.util.Map;

public final class RunnableDispatcher implements Runnable {
    public final Object payload;
    public final int taskId;
    public final Object target;

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                Surface surface = (Surface)this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture)this.payload;
                surface.release();
                surfaceTexture.release();
                break;
            }
            case 1: {
                HelpCenterWebViewInterface helpCenterWebViewInterface = (HelpCenterWebViewInterface)this.target;
                Map map = (Map) this.payload;
                HelpCenterWebViewInterface.C(helpCenterWebViewInterface, map);
                break;
            }
            case 2: {
                CaptureRequestCallback callback = ((ImageInfoHolder)this.target).callback;
                // The main-thread check runs both on entry and again before the capture request is
                // read.
                ThreadChecks.checkMainThread();
                // Nothing is reported once the request has been aborted.
                if (!callback.aborted) {
                    // The capture-completion future must already be done before the final error is
                    // reported; otherwise checkState fails with this message.
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", callback.captureCompletion.future.isDone());
                    callback.markComplete();
                    ImageCaptureException imageCaptureException = (ImageCaptureException) this.payload;
                    ThreadChecks.checkMainThread();
                    CaptureRequest request = callback.owner;
                    // The error is delivered through DeferredTask2 on the request's own executor,
                    // not on the current thread.
                    request.getExecutor().execute(new DeferredTask2(request, imageCaptureException));
                }
                break;
            }
            case 3: {
                ComponentListenerHolder holder = (ComponentListenerHolder)this.target;
                holder.getClass();
                int sdkInt = DeviceInfo.SDK_INT;
                androidx.media3.exoplayer.cOm6 player = holder.listener.outer;
                player.getClass();
                player.l.h((MediaEvent)this.payload);
                break;
            }
            default: {
                SystemEventsBreadcrumbsIntegration systemEventsBreadcrumbsIntegration = (SystemEventsBreadcrumbsIntegration)this.target;
                io.sentry.lpt3 options = (io.sentry.lpt3)this.payload;
                // Holding b makes the check of a and the call to Code one step with respect to
                // other code using the same lock.
                synchronized (systemEventsBreadcrumbsIntegration.b) {
                    if (!systemEventsBreadcrumbsIntegration.a) {
                        systemEventsBreadcrumbsIntegration.Code((SentryAndroidOptions)options);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Arguments come in the order target, id, payload. The id alone decides which casts run()
     * applies, so a target or payload of the wrong type fails with ClassCastException.
     */
    public RunnableDispatcher(final Object target, final int taskId, final Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }
}
