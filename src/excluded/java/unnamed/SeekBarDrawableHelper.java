/*
 * Reads a seek bar's indeterminate and progress drawables from attributes and replaces their
 * bitmaps with rounded, tiled shape drawables. wrapDrawable walks the drawable tree recursively.
 * Holder wrappers are rewrapped in place, layer lists are rebuilt layer by layer with their layout
 * copied, and bitmap drawables become ShapeDrawables with a repeating bitmap shader, clipped when
 * they must fill by level. The first bitmap found is kept in tileBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.AbsSeekBar;

public class SeekBarDrawableHelper {
    /**
     * The getDrawable indices in loadFromAttributes follow this order: 0 is the indeterminate
     * drawable, 1 the progress drawable.
     */
    public static final int[] DRAWABLE_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    public final AbsSeekBar seekBar;
    /**
     * Holds the first bitmap wrapDrawable encounters; later bitmaps do not replace it.
     */
    public Bitmap tileBitmap;

    public SeekBarDrawableHelper(AbsSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        AbsSeekBar seekBar = this.seekBar;
        ThemeAttributes attributes = ThemeAttributes.obtain(seekBar.getContext(), attributeSet, DRAWABLE_ATTRS, defStyleAttr);
        Drawable thumb = attributes.getDrawable(0);
        if (thumb != null) {
            // An AnimationDrawable is rebuilt frame by frame so each frame gets the tiled
            // wrapping, keeping its duration and the one-shot setting.
            if (thumb instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) thumb;
                int frameCount = animationDrawable.getNumberOfFrames();
                AnimationDrawable animDrawable = new AnimationDrawable();
                animDrawable.setOneShot(animationDrawable.isOneShot());
                for (int i = 0; i < frameCount; i++) {
                    Drawable wrappedFrame = wrapDrawable(animationDrawable.getFrame(i), true);
                    // 10000 is the full level for a ClipDrawable, so each clipped frame shows its
                    // whole width.
                    wrappedFrame.setLevel(10000);
                    animDrawable.addFrame(wrappedFrame, animationDrawable.getDuration(i));
                }
                animDrawable.setLevel(10000);
                thumb = animDrawable;
            }
            seekBar.setIndeterminateDrawable(thumb);
        }
        Drawable progressDrawable = attributes.getDrawable(1);
        if (progressDrawable != null) {
            seekBar.setProgressDrawable(wrapDrawable(progressDrawable, false));
        }
        // The attributes are recycled only after both drawables have been read.
        attributes.recycle();
    }

    public final Drawable wrapDrawable(Drawable drawable, boolean isTileDrawable) {
        // The holder's inner drawable is replaced in place and the same holder is returned at the
        // end; a holder with a null inner drawable is returned as is.
        if (drawable instanceof DrawableHolder) {
            DrawableHolder wrapper = (DrawableHolder) drawable;
            Drawable wrappedDrawable = wrapper.getDrawable();
            if (wrappedDrawable != null) {
                wrapper.setDrawable(wrapDrawable(wrappedDrawable, isTileDrawable));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            int numberOfLayers = layers.getNumberOfLayers();
            Drawable[] drawables = new Drawable[numberOfLayers];
            for (int layerIndex = 0; layerIndex < numberOfLayers; layerIndex++) {
                int id = layers.getId(layerIndex);
                // Only layers whose id equals one of the two listed values are wrapped as tile
                // drawables, and so end up clipped by level; all other layers are wrapped without
                // clipping.
                drawables[layerIndex] = wrapDrawable(layers.getDrawable(layerIndex), id == 16908301 || id == 16908303);
            }
            LayerDrawable newLayers = new LayerDrawable(drawables);
            // The new LayerDrawable starts with default layer settings, so ids, gravity, size and
            // the inset values are copied from the source for each index.
            for (int layerIndex2 = 0; layerIndex2 < numberOfLayers; layerIndex2++) {
                newLayers.setId(layerIndex2, layers.getId(layerIndex2));
                newLayers.setLayerGravity(layerIndex2, layers.getLayerGravity(layerIndex2));
                newLayers.setLayerWidth(layerIndex2, layers.getLayerWidth(layerIndex2));
                newLayers.setLayerHeight(layerIndex2, layers.getLayerHeight(layerIndex2));
                newLayers.setLayerInsetLeft(layerIndex2, layers.getLayerInsetLeft(layerIndex2));
                newLayers.setLayerInsetRight(layerIndex2, layers.getLayerInsetRight(layerIndex2));
                newLayers.setLayerInsetTop(layerIndex2, layers.getLayerInsetTop(layerIndex2));
                newLayers.setLayerInsetBottom(layerIndex2, layers.getLayerInsetBottom(layerIndex2));
                newLayers.setLayerInsetStart(layerIndex2, layers.getLayerInsetStart(layerIndex2));
                newLayers.setLayerInsetEnd(layerIndex2, layers.getLayerInsetEnd(layerIndex2));
            }
            return newLayers;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmap = (BitmapDrawable) drawable;
            Bitmap tileBitmap = bitmap.getBitmap();
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }
            // Eight radii give x and y for four corners, so every corner is rounded by 5 pixels.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
            // REPEAT tiles the bitmap horizontally, and CLAMP stretches its edge pixels
            // vertically.
            shapeDrawable.getPaint().setShader(new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmap.getPaint().getColorFilter());
            // Only tile drawables are wrapped in a ClipDrawable so they can follow the progress
            // level; others are returned as the bare shape.
            return isTileDrawable ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
        }
        // Drawables of any other type pass through unchanged.
        return drawable;
    }
}
