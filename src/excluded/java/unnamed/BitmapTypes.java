/*
 * Defines a bitmap resource that reports a size and a handle to its Bitmap, and a helper that asks
 * whether a bitmap carries a gainmap.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapTypes {

    public static abstract class BitmapResource {

        public abstract int getSize();

        public abstract ResourceHandle<Bitmap> getResource();
    }

    public static final class GainmapSupport {

        public static boolean hasGainmap(Bitmap bitmap) {
            return bitmap.hasGainmap();
        }
    }
}
