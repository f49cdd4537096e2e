/*
 * Builds motion paths that follow a pattern shape. The constructor reads the required
 * patternPathData attribute and parses it, and initPattern normalizes the result so it runs from
 * the origin to (1, 0). getPatternPath then scales, rotates and translates that unit pattern to
 * run from a given start point to a given end point. Both methods reuse the matrix field,
 * resetting it with setTranslate or setScale before building on it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

public final class PatternPathMotion extends PathFactory {
    public final Matrix matrix;
    public final Path path;

    public PatternPathMotion(Context context, AttributeSet attributeSet) {
        super();
        this.path = new Path();
        this.matrix = new Matrix();
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, Styleables.PATTERN_PATH_MOTION);
        try {
            // A missing patternPathData fails construction; the TypedArray is recycled in finally
            // either way.
            final String pathData = TypedArrayHelper.getString(attributes, (XmlPullParser) attributeSet, "patternPathData", 0);
            if (pathData == null) {
                throw new RuntimeException("pathData must be supplied for patternPathMotion");
            }
            final Path path = PathDataParser.createPath(pathData);
            this.initPattern(path);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    public final Path getPatternPath(final float startX, final float startY, final float endX, final float endY) {
        final float dx = endX - startX;
        final float dy = endY - startY;
        final float length = (float) Math.sqrt(dx * dx + dy * dy);
        final double angle = Math.atan2(dy, dx);
        final Matrix matrix = this.matrix;
        matrix.setScale(length, length);
        matrix.postRotate((float) Math.toDegrees(angle));
        matrix.postTranslate(startX, startY);
        final Path path = new Path();
        this.path.transform(matrix, path);
        return path;
    }

    /**
     * Moves the pattern's start to the origin, divides by the start-to-end distance and rotates by
     * minus its angle. A pattern from (0, 0) to (0, 10) is scaled by 0.1 and rotated by -90
     * degrees, so its end lands on (1, 0).
     */
    public final void initPattern(final Path path) {
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float length = pathMeasure.getLength();
        final float[] position = new float[2];
        pathMeasure.getPosTan(length, position, (float[]) null);
        final float endX = position[0];
        final float endY = position[1];
        pathMeasure.getPosTan(0.0f, position, (float[]) null);
        final float startX = position[0];
        final float startY = position[1];
        // A pattern ending where it starts would have zero distance and a division by zero in the
        // scale, so it is rejected.
        if (startX == endX) {
            if (startY == endY) {
                throw new IllegalArgumentException("pattern must not end at the starting point");
            }
        }
        final float offsetX = -startX;
        final float offsetY = -startY;
        final Matrix matrix = this.matrix;
        matrix.setTranslate(offsetX, offsetY);
        final float dx = endX - startX;
        final float dy = endY - startY;
        matrix.postScale(1.0f / (float) Math.sqrt(dx * dx + dy * dy), 1.0f / (float) Math.sqrt(dx * dx + dy * dy));
        matrix.postRotate((float) Math.toDegrees(-Math.atan2(dy, dx)));
        path.transform(matrix, this.path);
    }
}
