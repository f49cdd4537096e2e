/*
 * Paints a gradient band that moves across the drawable. onBoundsChange records the size,
 * updateShader builds the gradient from shimmerSpec and the bounds, and startAnimation starts the
 * animator. draw then rotates the gradient by the tilt and shifts it by the animator's progress
 * through the shader's local matrix. Nothing is painted until a spec is set and a shader exists.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ShimmerDrawable extends Drawable {
    public ValueAnimator animator;
    public final Rect bounds;
    public final Matrix matrix;
    public final Paint paint;
    public ShimmerSpec shimmerSpec;
    public final ValueAnimator.AnimatorUpdateListener updateListener;

    public ShimmerDrawable() {
        // Redraws the drawable on every update it receives.
        this.updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                ShimmerDrawable.this.invalidateSelf();
            }
        };
        this.paint = new Paint();
        this.bounds = new Rect();
        this.matrix = new Matrix();
        this.paint.setAntiAlias(true);
    }

    /**
     * Starts only when there is an animator that has not yet started, the spec asks for autoStart
     * and a callback is attached; otherwise it does nothing and can be called again later.
     */
    public final void startAnimation() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            ShimmerSpec spec = this.shimmerSpec;
            if (spec != null && spec.autoStart && getCallback() != null) {
                this.animator.start();
            }
        }
    }

    /**
     * Keeps the previous shader when either dimension is zero or no spec is set. A positive fixed
     * size wins over a ratio, so fixedWidth 0, widthRatio 0.5 and width 200 give a gradient 100
     * wide.
     */
    public final void updateShader() {
        Shader shader;
        Rect drawableBounds = getBounds();
        int width = drawableBounds.width();
        int height = drawableBounds.height();
        if (width != 0 && height != 0) {
            ShimmerSpec spec = this.shimmerSpec;
            if (spec != null) {
                int shaderWidth = spec.fixedWidth;
                if (shaderWidth <= 0) {
                    shaderWidth = Math.round(this.shimmerSpec.widthRatio * ((float) width));
                }
                int shaderHeight = this.shimmerSpec.fixedHeight;
                if (shaderHeight <= 0) {
                    shaderHeight = Math.round(this.shimmerSpec.heightRatio * ((float) height));
                }
                ShimmerSpec currentSpec = this.shimmerSpec;
                int shape = currentSpec.shape;
                if (shape == 1) {
                    // The radius is max/√2, half the diagonal of a square with that side; for
                    // 100×60 it is about 70.7.
                    shader = new RadialGradient(shaderWidth / 2.0f, shaderHeight / 2.0f, (float) (((double) Math.max(shaderWidth, shaderHeight)) / Math.sqrt(2.0d)), this.shimmerSpec.colors, this.shimmerSpec.positions, Shader.TileMode.CLAMP);
                } else {
                    int direction = currentSpec.direction;
                    boolean vertical = true;
                    // Directions 1 and 3 run the gradient down across shaderHeight, and every
                    // other direction runs it across shaderWidth; CLAMP repeats the end colors
                    // past the gradient.
                    if (direction != 1 && direction != 3) {
                        vertical = false;
                    }
                    float endX = vertical ? 0 : (float) shaderWidth;
                    float endY = vertical ? (float) shaderHeight : 0;
                    shader = new LinearGradient(0.0f, 0.0f, endX, endY, this.shimmerSpec.colors, this.shimmerSpec.positions, Shader.TileMode.CLAMP);
                }
                this.paint.setShader(shader);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        float dy;
        float dx;
        if (this.shimmerSpec != null && this.paint.getShader() != null) {
            // Each axis's travel distance grows by the other side times tan(tilt), so the rotated
            // band clears the rect. Tilt 20 on a 100×50 rect gives a width extent of about 118.2
            // and a height extent of about 86.4.
            float tan = (float) Math.tan(Math.toRadians((double) this.shimmerSpec.tilt));
            Rect rect = this.bounds;
            float height = ((float) rect.height()) + (((float) rect.width()) * tan);
            float width = ((float) rect.width()) + (tan * ((float) rect.height()));
            ValueAnimator valueAnimator = this.animator;
            float animatedFraction = valueAnimator != null ? valueAnimator.getAnimatedFraction() : 0.0f;
            int direction = this.shimmerSpec.direction;
            // Direction 1 passes height to -height to TextUtils2.lerp, 2 passes -width to width, 3
            // passes -height to height, and any other direction passes width to -width; only that
            // one axis moves.
            if (direction == 1) {
                dy = TextUtils2.lerp(height, -height, animatedFraction, -height);
                dx = 0.0f;
            } else if (direction == 2) {
                dx = TextUtils2.lerp(-width, width, animatedFraction, width);
                dy = 0.0f;
            } else if (direction != 3) {
                dx = TextUtils2.lerp(width, -width, animatedFraction, -width);
                dy = 0.0f;
            } else {
                dy = TextUtils2.lerp(-height, height, animatedFraction, height);
                dx = 0.0f;
            }
            // Rotation is about the rect's centre and the offset is applied after it. As the
            // shader's local matrix, it moves the gradient while the drawn rect stays fixed.
            Matrix shaderMatrix = this.matrix;
            shaderMatrix.reset();
            shaderMatrix.setRotate(this.shimmerSpec.tilt, ((float) rect.width()) / 2.0f, ((float) rect.height()) / 2.0f);
            shaderMatrix.postTranslate(dx, dy);
            this.paint.getShader().setLocalMatrix(shaderMatrix);
            canvas.drawRect(rect, this.paint);
        }
    }

    @Override
    public final int getOpacity() {
        ShimmerSpec spec = this.shimmerSpec;
        // -1 is PixelFormat.OPAQUE and -3 is PixelFormat.TRANSLUCENT; translucent is reported when
        // the spec sets clipToChildren or alphaShimmer.
        return (spec == null || !(spec.clipToChildren || spec.alphaShimmer)) ? -1 : -3;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int width = rect.width();
        int height = rect.height();
        // draw uses this rect, anchored at 0,0 with the new size, rather than the bounds' own
        // position.
        this.bounds.set(0, 0, width, height);
        updateShader();
        startAnimation();
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
