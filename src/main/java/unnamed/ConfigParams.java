/*
 * Immutable bundle of ten values fixed at construction.
 */
package unnamed;

public final class ConfigParams {
    public final float scaleX;
    public final float scaleY;
    public final int type;
    public final String name;
    public final float pivotX;
    public final float pivotY;
    public final float alpha;
    public final int repeatCount;
    public final int colorIndex;
    public final int segmentCount;

    /**
     * Argument order differs from field order. repeatCount and alpha come before pivotX, and
     * colorIndex sits between pivotX and pivotY, so positional callers must match this order
     * exactly.
     */
    public ConfigParams(String name, float scaleX, float scaleY, int type, int repeatCount, float alpha, float pivotX, int colorIndex, float pivotY, int segmentCount) {
        super();
        this.name = name;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.type = type;
        this.repeatCount = repeatCount;
        this.alpha = alpha;
        this.pivotX = pivotX;
        this.colorIndex = colorIndex;
        this.pivotY = pivotY;
        this.segmentCount = segmentCount;
    }
}
