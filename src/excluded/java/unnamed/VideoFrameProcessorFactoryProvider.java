/*
 * Supplies a media3 DefaultVideoFrameProcessor factory, built by loading its builder class by name
 * through reflection each time get() is called.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class VideoFrameProcessorFactoryProvider implements Supplier4 {
    @Override
    public final Object get() {
        try {
            Class<?> videoFrameProcessorFactoryTypeClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
            Constructor<?> constructor = videoFrameProcessorFactoryTypeClass.getConstructor();
            Object obj = constructor.newInstance();

            Method method = videoFrameProcessorFactoryTypeClass.getMethod("build");
            Object videoFrameProcessorManager = method.invoke(obj);

            videoFrameProcessorManager.getClass();
            return (SurfaceProvider2.Listener) videoFrameProcessorManager;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
