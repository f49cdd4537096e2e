/*
 * Describes a camera by its id, its supported output sizes per image format, its lifecycle object,
 * a registered availability callback and a listener. asInternal returns the same object unless an
 * implementer overrides it.
 */
package unnamed;

import java.util.concurrent.Executor;
import android.util.Size;

import java.util.List;

public interface CameraDeviceInfo extends MSAIDStateReceiver {
    default CameraDeviceInfo asInternal() {
        return this;
    }

    String getId();

    void registerCallback(Executor directExecutor, OwnerNotifier availabilityCallback);

    ConfigurationContentLoader getLifecycle();

    List<Size> getSupportedSizes(int format);

    void setListener(EventListenerStub listener);
}
