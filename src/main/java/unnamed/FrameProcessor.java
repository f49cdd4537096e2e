/*
 * Contract for one video frame processing stage: initialize, which may throw
 * VideoFrameProcessingException, access to its output, flush and release.
 */
package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

public interface FrameProcessor {
    void flush();

    void initialize() throws VideoFrameProcessingException;

    SurfaceProvider2 getOutput();

    void release();

    interface Listener {}
}
