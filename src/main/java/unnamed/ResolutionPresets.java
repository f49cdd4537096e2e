/*
 * Common camera sizes kept as shared constants, plus a helper for pixel area.
 */
package unnamed;

import android.util.Size;

public final class ResolutionPresets {
    public static final Size EMPTY = new Size(0, 0);

    static {
        // 320x240 preset is allocated but not kept.
        new Size(320, 240);
    }

    public static final Size SIZE_640_480 = new Size(640, 480);
    public static final Size SIZE_720_480 = new Size(720, 480);
    public static final Size SIZE_1280_720 = new Size(1280, 720);
    public static final Size SIZE_1920_1080 = new Size(1920, 1080);
    public static final Size SIZE_1920_1440 = new Size(1920, 1440);

    public static int area(Size size) {
        // Width times height, for example 1920 by 1080 gives 2073600; very large sizes would
        // overflow int.
        return size.getWidth() * size.getHeight();
    }
}
