/*
 * Consumer that, on each accepted frame, releases a surface texture and its surface, then lowers
 * the fetcher's reference count and notifies it.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

public final class TextureReleaser implements Consumer {
    public final Fetcher fetcher;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public TextureReleaser(Fetcher fetcher, SurfaceTexture surfaceTexture, Surface surface) {
        this.fetcher = fetcher;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        FrameInfo.Frame frame = (FrameInfo.Frame) obj;
        Fetcher fetcher = this.fetcher;
        fetcher.getClass();
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // The listener is cleared before release, so no frame callback runs against a released
        // texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        // The count drops only after both releases, so notifyReleased sees it lowered.
        fetcher.refCount--;
        fetcher.notifyReleased();
    }
}
