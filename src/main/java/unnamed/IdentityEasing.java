/*
 * FloatTransform whose output equals its input, so 0.7 stays 0.7.
 */
package unnamed;

public final class IdentityEasing implements FloatTransform {   //线性效果，不进行任何变换
    @Override
    public float transform(float value) {
        return value;
    }
}
