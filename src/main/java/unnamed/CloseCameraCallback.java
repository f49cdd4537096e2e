/*
 * Result callback that closes the held ImageProxy only when the result fails; on success the image
 * stays open.
 */
package unnamed;

public final class CloseCameraCallback implements ResultCallback11 {
    public final androidx.camera.core.ImageProxy camera;

    public CloseCameraCallback(androidx.camera.core.ImageProxy camera) {
        this.camera = camera;
    }

    @Override
    public final void onFailure(Throwable th) {
        this.camera.close();
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
