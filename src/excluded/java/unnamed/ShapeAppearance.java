/*
 * Describes a shape's four corners as a ShapeBase kind plus a CornerSize each, and its four sides
 * as EdgeTreatments. createFromAttributes finds a style and an overlay and passes them to
 * createFromStyle, which uses getCornerSize to turn each attribute into a size and returns a
 * ShapeAppearanceBuilder; build() on that builder yields the appearance. toBuilder and build copy
 * references both ways, so an appearance and its builder share the same corner and edge objects.
 * isRoundRect tests whether the result reduces to a plain rounded rectangle.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearance {
    public static final RelativeCornerSize HALF_SIZE = new RelativeCornerSize(0.5f);
    public EdgeTreatment bottomEdge;
    public ShapeBase bottomLeftCorner;
    public CornerSize bottomLeftEdge;
    public ShapeBase bottomRightCorner;
    public CornerSize bottomRightEdge;
    public EdgeTreatment leftEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment topEdge;
    public ShapeBase topLeftCorner;
    public CornerSize topLeftEdge;
    public ShapeBase topRightCorner;
    public CornerSize topRightEdge;

    /**
     * Starts with zero-size ArcShape corners and plain EdgeTreatment edges, the same defaults the
     * builder uses.
     */
    public ShapeAppearance() {
        this.topLeftCorner = new ArcShape();
        this.topRightCorner = new ArcShape();
        this.bottomRightCorner = new ArcShape();
        this.bottomLeftCorner = new ArcShape();
        this.topLeftEdge = new ConstantCornerSize(0.0f);
        this.topRightEdge = new ConstantCornerSize(0.0f);
        this.bottomRightEdge = new ConstantCornerSize(0.0f);
        this.bottomLeftEdge = new ConstantCornerSize(0.0f);
        this.topEdge = new EdgeTreatment();
        this.rightEdge = new EdgeTreatment();
        this.bottomEdge = new EdgeTreatment();
        this.leftEdge = new EdgeTreatment();
    }

    /**
     * Resolves style i, plus the overlay when it is non-zero, then reads cardViewAttrs. The family
     * at index 0 (default 0) is the fallback for the per-corner families at 3, 4, 2 and 1, and the
     * size at 5 (default shapeRelative) is the fallback for the per-corner sizes at 8, 9, 7 and 6.
     * For example, index 0 set to 1 and index 5 a 4dp dimension give every corner family 1 and a
     * constant 4dp size in pixels, unless a per-corner attribute overrides it. The TypedArray is
     * recycled in finally, so it is released even when reading throws.
     */
    public static ShapeAppearanceBuilder createFromStyle(Context context, int i, int overlay, CornerSize shapeRelative) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, i);
        // The overlay wrapper is built over the style wrapper, so its theme is applied on top and
        // its attributes win.
        if (overlay != 0) {
            contextThemeWrapper = new ContextThemeWrapper(contextThemeWrapper, overlay);
        }
        int[] iArr = StyleableAttrs.cardViewAttrs;
        TypedArray obtainStyledAttributes = contextThemeWrapper.obtainStyledAttributes(iArr);
        try {
            int cornerFamily = obtainStyledAttributes.getInt(0, 0);
            int topLeftFamily = obtainStyledAttributes.getInt(3, cornerFamily);
            int topRightFamily = obtainStyledAttributes.getInt(4, cornerFamily);
            int bottomRightFamily = obtainStyledAttributes.getInt(2, cornerFamily);
            int bottomLeftFamily = obtainStyledAttributes.getInt(1, cornerFamily);
            CornerSize cornerSize = getCornerSize(obtainStyledAttributes, 5, shapeRelative);
            CornerSize topLeftSize = getCornerSize(obtainStyledAttributes, 8, cornerSize);
            CornerSize topRightSize = getCornerSize(obtainStyledAttributes, 9, cornerSize);
            CornerSize bottomRightSize = getCornerSize(obtainStyledAttributes, 7, cornerSize);
            CornerSize bottomLeftSize = getCornerSize(obtainStyledAttributes, 6, cornerSize);
            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            builder.topLeftCorner = CommonUtils.createPolicy(topLeftFamily);
            ShapeAppearanceBuilder.checkShape(builder.topLeftCorner);
            builder.topLeftEdge = topLeftSize;
            builder.topRightCorner = CommonUtils.createPolicy(topRightFamily);
            ShapeAppearanceBuilder.checkShape(builder.topRightCorner);
            builder.topRightEdge = topRightSize;
            builder.bottomRightCorner = CommonUtils.createPolicy(bottomRightFamily);
            ShapeAppearanceBuilder.checkShape(builder.bottomRightCorner);
            builder.bottomRightEdge = bottomRightSize;
            builder.bottomLeftCorner = CommonUtils.createPolicy(bottomLeftFamily);
            ShapeAppearanceBuilder.checkShape(builder.bottomLeftCorner);
            builder.bottomLeftEdge = bottomLeftSize;
            return builder;
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Reads the style and overlay resource ids from viewAttrs at indices 0 and 1, with i and i2 as
     * the default style attribute and resource, and recycles the array before delegating. The zero
     * ConstantCornerSize is the last fallback, so a corner with no size attribute anywhere gets
     * size 0.
     */
    public static ShapeAppearanceBuilder createFromAttributes(Context context, AttributeSet attributeSet, int i, int i2) {
        ConstantCornerSize defaultSize = new ConstantCornerSize(0);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.viewAttrs, i, i2);
        int styleResId = typedArray.getResourceId(0, 0);
        int overlayResId = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        return createFromStyle(context, styleResId, overlayResId, defaultSize);
    }

    /**
     * Returns shapeRelative when index i holds no value, or holds a type other than dimension or
     * fraction. A dimension becomes a ConstantCornerSize in whole pixels for the current display
     * metrics. A fraction is read against base 1, so 50% becomes RelativeCornerSize(0.5).
     */
    public static CornerSize getCornerSize(TypedArray typedArray, int i, CornerSize shapeRelative) {
        TypedValue peekValue = typedArray.peekValue(i);
        if (peekValue == null) {
            return shapeRelative;
        }
        // Type 5 is a dimension, type 6 a fraction.
        i = peekValue.type;
        if (i == 5) {
            return new ConstantCornerSize(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
        }
        return i == 6 ? new RelativeCornerSize(peekValue.getFraction(1.0f, 1.0f)) : shapeRelative;
    }

    /**
     * Hands its own corner and edge objects to the builder by reference, not as copies.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftEdge = this.topLeftEdge;
        builder.topRightEdge = this.topRightEdge;
        builder.bottomRightEdge = this.bottomRightEdge;
        builder.bottomLeftEdge = this.bottomLeftEdge;
        builder.topEdge = this.topEdge;
        builder.rightEdge = this.rightEdge;
        builder.bottomEdge = this.bottomEdge;
        builder.leftEdge = this.leftEdge;
        return builder;
    }

    /**
     * True only when all three tests pass. Every edge must be exactly EdgeTreatment; a subclass
     * fails because getClass is compared. All four sizes resolved against bounds must be equal
     * under ==, so 8.0 and 8.0001 differ. Every corner must be an ArcShape or a subclass of it.
     */
    public final boolean isRoundRect(RectF bounds) {
        boolean defaultEdges = this.leftEdge.getClass().equals(EdgeTreatment.class) && this.rightEdge.getClass().equals(EdgeTreatment.class) && this.topEdge.getClass().equals(EdgeTreatment.class) && this.bottomEdge.getClass().equals(EdgeTreatment.class);
        float topLeftSize = this.topLeftEdge.getCornerSize(bounds);
        boolean sameSizes = this.topRightEdge.getCornerSize(bounds) == topLeftSize && this.bottomLeftEdge.getCornerSize(bounds) == topLeftSize && this.bottomRightEdge.getCornerSize(bounds) == topLeftSize;
        boolean arcCorners = this.topRightCorner instanceof ArcShape && this.topLeftCorner instanceof ArcShape && this.bottomRightCorner instanceof ArcShape && this.bottomLeftCorner instanceof ArcShape;
        return defaultEdges && sameSizes && arcCorners;
    }

    /**
     * Leaves all twelve fields null; build() assigns each of them right after calling it.
     */
    public ShapeAppearance(int i) {
    }

    /**
     * Mutable holder for the same twelve fields, filled field by field and turned into an
     * appearance by build().
     */
    public static final class ShapeAppearanceBuilder {
        public EdgeTreatment bottomEdge;
        public ShapeBase bottomLeftCorner;
        public CornerSize bottomLeftEdge;
        public ShapeBase bottomRightCorner;
        public CornerSize bottomRightEdge;
        public EdgeTreatment leftEdge;
        public EdgeTreatment rightEdge;
        public EdgeTreatment topEdge;
        public ShapeBase topLeftCorner;
        public CornerSize topLeftEdge;
        public ShapeBase topRightCorner;
        public CornerSize topRightEdge;

        public ShapeAppearanceBuilder() {
            this.topLeftCorner = new ArcShape();
            this.topRightCorner = new ArcShape();
            this.bottomRightCorner = new ArcShape();
            this.bottomLeftCorner = new ArcShape();
            this.topLeftEdge = new ConstantCornerSize(0.0f);
            this.topRightEdge = new ConstantCornerSize(0.0f);
            this.bottomRightEdge = new ConstantCornerSize(0.0f);
            this.bottomLeftEdge = new ConstantCornerSize(0.0f);
            this.topEdge = new EdgeTreatment();
            this.rightEdge = new EdgeTreatment();
            this.bottomEdge = new EdgeTreatment();
            this.leftEdge = new EdgeTreatment();
        }

        /**
         * Yields -1.0 for ArcShape, SineWaveShape and any other input alike.
         */
        public static float checkShape(ShapeBase shapeBase) {
            if (shapeBase instanceof ArcShape) {
                ((ArcShape) shapeBase).getClass();
                return -1.0f;
            } else if (shapeBase instanceof SineWaveShape) {
                ((SineWaveShape) shapeBase).getClass();
                return -1.0f;
            } else {
                return -1.0f;
            }
        }

        /**
         * Copies every field reference into a fresh appearance. Reassigning a builder field later
         * does not affect it, but both still share the same objects.
         */
        public final ShapeAppearance build() {
            ShapeAppearance appearance = new ShapeAppearance(0);
            appearance.topLeftCorner = this.topLeftCorner;
            appearance.topRightCorner = this.topRightCorner;
            appearance.bottomRightCorner = this.bottomRightCorner;
            appearance.bottomLeftCorner = this.bottomLeftCorner;
            appearance.topLeftEdge = this.topLeftEdge;
            appearance.topRightEdge = this.topRightEdge;
            appearance.bottomRightEdge = this.bottomRightEdge;
            appearance.bottomLeftEdge = this.bottomLeftEdge;
            appearance.topEdge = this.topEdge;
            appearance.rightEdge = this.rightEdge;
            appearance.bottomEdge = this.bottomEdge;
            appearance.leftEdge = this.leftEdge;
            return appearance;
        }

        /**
         * Leaves every field null, unlike the no-argument constructor.
         */
        public ShapeAppearanceBuilder(int i) {
        }
    }
}
