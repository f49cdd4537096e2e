/*
 * Consumer that frees a preview surface and its backing texture when a surface request finishes.
 * The result is ignored, so every outcome triggers release.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

public final class SurfaceReleaser2 implements Consumer<PreviewSurfaceRequest.Result> {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser2(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(PreviewSurfaceRequest.Result result) {
        // The Surface is released before the SurfaceTexture that backs it.
        surface.release();
        surfaceTexture.release();
    }
}
