/*
 * Interface for a source of camera ImageProxy frames. It exposes a Surface, the frame size and
 * format, a maximum image count, calls to acquire images, and a listener that runs on a
 * caller-chosen executor.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface FrameSurface {

    public interface OnImageAvailableListener {
        void onImageAvailable(FrameSurface frameSurface);
    }

    androidx.camera.core.ImageProxy acquireLatestImage();

    androidx.camera.core.ImageProxy acquireNextImage();

    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);

    void close();

    int getMaxImages();

    int getImageFormat();

    int getHeight();

    Surface getSurface();

    int getWidth();

    void release();
}
