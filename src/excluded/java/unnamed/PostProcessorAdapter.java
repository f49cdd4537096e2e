/*
 * Adapts a CanvasTransformer to the platform PostProcessor: the transformer works on the decoded
 * image's canvas, and the ordinal of its result picks the pixel format returned.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PostProcessor;

import kotlin.NoWhenBranchMatchedException;

public final class PostProcessorAdapter implements PostProcessor {
    public final CanvasTransformer transformer;

    public PostProcessorAdapter(CanvasTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public final int onPostProcess(Canvas canvas) {
        int i;
        int ordinal = this.transformer.transform(canvas).ordinal();
        // Maps the result to a PixelFormat value: unknown, translucent or opaque
        if (ordinal == 0) {
            i = 0;
        } else if (ordinal == 1) {
            i = -3;
        } else if (ordinal == 2) {
            i = -1;
        } else {
            // Only ordinals 0 to 2 are mapped, so adding or reordering enum constants changes or
            // breaks this mapping.
            throw new NoWhenBranchMatchedException();
        }
        return i;
    }
}
