/*
 * Contract for a camera capture session: openSession takes a session config, a device and an
 * adapter and returns a future, requests, config and parameters are set and read through it, and
 * cancel, close and getReleaseFuture cover shutdown.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.HashMap;
import java.util.List;

public interface CameraSession {
    void cancel();

    void close();

    ObservableFuture getReleaseFuture();

    List<androidx.camera.core.impl.LPt4> getRequests();

    androidx.camera.core.impl.lpt6 getSessionConfig();

    boolean isReady();

    ObservableFuture openSession(androidx.camera.core.impl.lpt6 sessionConfig, CameraDevice cameraDevice, SessionConfigAdapter sessionConfigAdapter);

    void setParameters(HashMap parameters);

    void setRequests(List<androidx.camera.core.impl.LPt4> requests);

    void setSessionConfig(androidx.camera.core.impl.lpt6 sessionConfig);
}
