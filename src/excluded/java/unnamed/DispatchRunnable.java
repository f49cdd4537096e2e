/*
 * Wraps one of several deferred callbacks as a Runnable: kind chooses the branch that run() takes,
 * and target and argument are cast to the types that branch expects. Kinds 0 to 5 have their own
 * branches and any other kind takes the default one, so a mismatched pairing fails with
 * ClassCastException only when run() executes.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.media3.exoplayer.audio.AudioSink;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;


    /**
     * Fixes kind to 1 and keeps the callback set as target and the notifier as argument.
     */
    public DispatchRunnable(Callbacks.Group callbackSet, VoidCallback notifier, ScaledDimensions transform) {
        kind = 1;
        target = callbackSet;
        argument = notifier;
    }

    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object arg = argument;
        Object tgt = target;
        switch (kind) {
            case 0: {
                androidx.media3.exoplayer.audio.cON renderer = (androidx.media3.exoplayer.audio.cON) tgt;
                renderer.getClass();
                int sdkInt = BinarySearchUtil.SDK_INT;
                // Takes the renderer's event dispatcher and passes the sink listener on through
                // it.
                androidx.media3.exoplayer.cOm6.com9 eventDispatcher = renderer.Code;
                AudioSink.cON listener = (AudioSink.cON) arg;
                eventDispatcher.this$0.l.e(listener);
                break;
            }
            case 1: {
                // Calling getClass on each value throws NullPointerException if the callback set
                // or notifier is null.
                Callbacks.Group set = (Callbacks.Group) tgt;
                set.getClass();
                VoidCallback cb = (VoidCallback) arg;
                cb.getClass();
                break;
            }
            case 2: {
                // The entry's key is the listener, and argument is the event delivered to it.
                Map.Entry entry = (Map.Entry) tgt;
                ((EventListener) entry.getKey()).onEvent((Event) arg);
                break;
            }
            case 3: {
                CompletionSignal completion = (CompletionSignal) arg;
                FirebaseMessaging fm = (FirebaseMessaging) tgt;
                FirebaseMessaging.g(fm, completion);
                break;
            }
            case 4: {
                // Any ImageState other than Progress throws ClassCastException at this cast.
                ImageState.Progress progressState = (ImageState.Progress) (ImageState) arg;
                Float progress = progressState.progress;
                ProgressCallback listener = (ProgressCallback) tgt;
                listener.invoke(progress);
                break;
            }
            case 5: {
                RendererHolder renderer = (RendererHolder) tgt;
                SurfaceTexture oldTexture = renderer.surfaceTexture;
                Surface oldSurface = renderer.surface;
                SurfaceTexture newTexture = (SurfaceTexture) arg;
                // The new texture and surface are stored before listeners are told, and the
                // previous pair is released afterwards; on the first swap both old values are null
                // and nothing is released.
                Surface newSurface = new Surface(newTexture);
                renderer.surfaceTexture = newTexture;
                renderer.surface = newSurface;
                Iterator it = renderer.listeners.iterator();
                while (it.hasNext()) {
                    ((RendererHolder.SurfaceListener) it.next()).onSurfaceAvailable(newSurface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                break;
            }
            default: {
                // Notifies before the null check, so a null argument throws only after
                // notifyChange has already run.
                Notifier listener = (Notifier) tgt;
                listener.notifyChange();
                Objects.requireNonNull((androidx.camera.core.ImageProxy) arg);
                break;
            }
        }
    }
}
