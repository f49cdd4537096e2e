/*
 * Builds one VideoTrackInfo for each format in a track group and marks whether it lies within the
 * viewport. The stored parameters supply the viewport size and the orientation flag, and the
 * stored array gives adaptive support by group index. A first pass finds a pixel-count limit from
 * the formats that fill the viewport. A second pass compares each format's pixelCount() with that
 * limit and adds the info through the builder.
 */
package unnamed;

import android.graphics.Point;

public final class TrackSelectionFactory implements TrackSelector.TrackInfo.Factory {
    public final TrackSelector.Parameters config;
    public final int[] sizes;

    public TrackSelectionFactory(TrackSelector.Parameters parameters, int[] supports) {
        this.config = parameters;
        this.sizes = supports;
    }

    @Override
    public final com.google.common.collect.cOm4 createTrackSelection(int groupIndex, TrackGroupInfo group, int[] formatSupport) {
        // Indexed by groupIndex, so the array needs an entry for every group this factory is asked
        // to handle.
        int adaptiveSupport = this.sizes[groupIndex];
        TrackSelector.Parameters parameters = this.config;
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight;
        // Smallest pixel count among formats that cover at least 98% of the viewport.
        int maxPixels;
        // If either viewport dimension is left at Integer.MAX_VALUE there is no limit, and every
        // format is later marked within the viewport.
        if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int i = 0; i < group.length; i++) {
                CaptionTrackConfig format = group.formats[i];
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int maxHeight;
                        int maxWidth;
                        // When the orientation may change and the format and the viewport disagree
                        // on landscape, the bounds are swapped; e.g. a 720x1280 format against a
                        // 1920x1080 viewport is fitted into 1080 wide by 1920 high.
                        if (parameters.viewportOrientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                            maxHeight = viewportWidth;
                            maxWidth = viewportHeight;
                        } else {
                            maxWidth = viewportWidth;
                            maxHeight = viewportHeight;
                        }
                        int scaledWidth = width * maxHeight;
                        int scaledHeight = height * maxWidth;
                        Point point;
                        // Cross-multiplying compares aspect ratios without division; e.g. 1280x720
                        // in 1920x1080 gives 1382400 on both sides, so the point is 1920 by
                        // ceilDivide(1382400, 1280) = 1080.
                        if (scaledWidth >= scaledHeight) {
                            point = new Point(maxWidth, BinarySearchUtil.ceilDivide(scaledHeight, width));
                        } else {
                            point = new Point(BinarySearchUtil.ceilDivide(scaledWidth, height), maxHeight);
                        }
                        int formatWidth = format.width;
                        int pixelCount = formatWidth * height;
                        // The 98% tolerance is truncated. Against 1920x1080 a format needs at
                        // least 1881 by 1058, so 1280x720 is skipped and 1920x1080 sets the limit
                        // to 2073600.
                        if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixels) {
                            maxPixels = pixelCount;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        com.google.common.collect.coM9.cON builder = new com.google.common.collect.coM9.cON<>();
        for (int i = 0; i < group.length; i++) {
            int pixelCount = group.formats[i].pixelCount();
            // A pixelCount() of -1 counts as within only when no limit exists. If a viewport is
            // set but no format fills it, maxPixels stays Integer.MAX_VALUE and every format
            // qualifies.
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            builder.Z(new TrackSelector.VideoTrackInfo(groupIndex, group, i, parameters, formatSupport[i], adaptiveSupport, withinViewport));
        }
        return builder.b();
    }
}
