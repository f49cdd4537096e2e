/*
 * Image proxy wrapper that carries frame info and a fixed width and height, taken from the given
 * size or, when that is null, from Z.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class SurfaceSizeInfo extends androidx.camera.core.com9 {
    public final FrameInfo mediaSurface;
    public final Object lock = new Object();
    public final int width;
    public final int height;

    public SurfaceSizeInfo(androidx.camera.core.ImageProxy image, Size size, FrameInfo mediaSurface) {
        super(image);
        if (size == null) {
            this.width = Z.b();
            this.height = Z.L();
        } else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.mediaSurface = mediaSurface;
    }

    @Override
    public final FrameInfo A0() {
        return this.mediaSurface;
    }

    @Override
    public final int L() {
        return this.height;
    }

    public final void crop(Rect rect) {
        if (rect != null) {
            Rect rect2 = new Rect(rect);
            // intersect narrows rect2 in place and returns false when there's no overlap, for
            // example (-10,-10,-1,-1) against a 0,0,width,height area, so setEmpty then zeroes it.
            if (!rect2.intersect(0, 0, this.width, this.height)) {
                rect2.setEmpty();
            }
        }
        synchronized (this.lock) {
        }
    }

    @Override
    public final int b() {
        return this.width;
    }
}
