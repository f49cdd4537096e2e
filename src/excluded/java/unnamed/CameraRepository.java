/*
 * Declares the contract for a camera repository: it lists camera ids, exposes a camera manager and
 * a camera pool, and looks up a camera by id, which may fail with CameraUnavailableException.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.LinkedHashSet;

public interface CameraRepository {

    /**
     * Factory given the context, thread config, lens facing and startup timeout; creation may fail
     * with InitializationException.
     */
    interface CameraCreator {
        CameraInternal create(Context context, CameraThreadConfig cameraThreadConfig, LensFacing0 lensFacing, long startupTimeout) throws InitializationException;
    }

    LinkedHashSet getCameraIds();

    CameraManagerCompat getCameraManager();

    CameraPool getCameraPool();

    CameraInstance getCamera(String cameraId) throws CameraUnavailableException;
}
