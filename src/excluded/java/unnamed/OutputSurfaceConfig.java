/*
 * Wrapper holding a camera2 OutputConfiguration as a plain Object, with getSurface2 casting the
 * unwrapped value back to read its Surface.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public class OutputSurfaceConfig extends ObjectWrapper {
    @Override
    public Object unwrap() {
        throw null;
    }

    public OutputSurfaceConfig(Object configuration) {
        super(configuration);
    }

    public final Surface getSurface2() {
        return ((OutputConfiguration) unwrap()).getSurface();
    }
}
