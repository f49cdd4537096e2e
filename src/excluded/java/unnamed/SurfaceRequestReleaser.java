/*
 * Acts as a Consumer of surface requests. On each call it closes the app's SurfaceProvider and
 * detaches any surface recorded for it from the frame holder's sink.
 */
package unnamed;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.io.Closeable;

public final class SurfaceRequestReleaser implements Consumer {
    public final SurfaceProvider appSurfaceProvider;
    public final FrameHolder requestCameraSurfacePipeline;

    public SurfaceRequestReleaser(FrameHolder frameHolder, SurfaceProvider surfaceProvider) {
        this.requestCameraSurfacePipeline = frameHolder;
        this.appSurfaceProvider = surfaceProvider;
    }

    @Override
    public final void accept(Object obj) {
        try {
            // The request is only cast; an argument of another type throws ClassCastException.
            SurfaceProvider.Request request = (SurfaceProvider.Request) obj;
            FrameHolder frameHolder = this.requestCameraSurfacePipeline;
            frameHolder.getClass();
            Closeable closeable = this.appSurfaceProvider;
            // Closing comes first, so the provider is closed even when no surface was recorded for
            // it.
            closeable.close();
            Surface surface = (Surface) frameHolder.surfaces.remove(closeable);
            // Only a surface mapped to this provider is removed from the sink, and only after the
            // state and owner checks pass.
            if (surface != null) {
                SurfaceSink sink = frameHolder.sink;
                Checks.ensureState(sink.state, true);
                Checks.ensureNotNull(sink.owner);
                sink.removeSurface(surface, true);
            }
        } catch (Throwable th) {
            // Rethrows the original throwable, including a checked IOException from close(), which
            // accept cannot declare.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without wrapping it, checked or not.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the erased T is unchecked and never fails. The RuntimeException return type
        // only lets the caller write throw.
        throw (T) thrown;
    }
}
