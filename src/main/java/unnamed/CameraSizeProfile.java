/*
 * Abstract description of a camera's output sizes: size maps keyed by integer, separate low- and
 * high-resolution maps, and single maximum preview, record and overall sizes.
 */
package unnamed;

import android.util.Size;

import java.util.Map;

public abstract class CameraSizeProfile {

    public abstract Map<Integer, Size> getSizesForFormats();

    public abstract Map<Integer, Size> getSizesByFormat();

    public abstract Size getMaxPreviewSize();

    public abstract Size getMaxRecordSize();

    public abstract Size getMaxSize();

    public abstract Map<Integer, Size> getLowResolutionSizes();

    public abstract Map<Integer, Size> getHighResolutionSizes();
}
