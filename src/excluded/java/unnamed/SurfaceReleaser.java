/*
 * When accepted with any event, tears down one output surface of a FrameRenderer. It clears the
 * state's callback and executor under the state's lock, detaches the frame listener, releases the
 * SurfaceTexture and then the Surface, lowers the renderer's active surface count, and calls
 * releaseIfIdle.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

public final class SurfaceReleaser implements Consumer {
    public final FrameRenderer owner;
    /**
     * The field named surface holds the SurfaceTexture, and the field named texture holds the
     * Surface.
     */
    public final SurfaceTexture surface;
    public final OutputSurfaceState state;
    public final Surface texture;

    public SurfaceReleaser(FrameRenderer renderer, OutputSurfaceState outputState, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = renderer;
        this.state = outputState;
        this.surface = surfaceTexture;
        this.texture = surface;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object event) {
        FrameRenderer owner = this.owner;
        OutputSurfaceState state = this.state;
        SurfaceTexture surfaceTexture = this.surface;
        Surface surface = this.texture;
        synchronized (state.lock) {
            state.callback = null;
            state.callbackExecutor = null;
        }
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // The count is lowered before releaseIfIdle runs, so that check already excludes this
        // surface.
        owner.activeSurfaceCount--;
        owner.releaseIfIdle();
    }
}
