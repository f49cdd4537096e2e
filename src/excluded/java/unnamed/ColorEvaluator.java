/*
 * Evaluator that interpolates two ARGB colours: it brings red, green and blue to approximately
 * linear light with a 2.2 power, blends alpha and each channel through TextUtils2.lerp, then
 * converts back and repacks the int.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ColorEvaluator implements TypeEvaluator {
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startObj, Object endObj) {
        int startColor = (int) startObj;
        int endColor = (int) endObj;

        float startA = ((startColor >> 24) & 0xFF) / 255.0f;
        // For example, channel 128 becomes 128/255 ≈ 0.502, and 0.502^2.2 ≈ 0.22; alpha skips this
        // step and is blended as it is.
        float startR = (float) Math.pow(((startColor >> 16) & 0xFF) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startColor >> 8) & 0xFF) / 255.0f, 2.2);
        float startB = (float) Math.pow((startColor & 0xFF) / 255.0f, 2.2);

        float endA = ((endColor >> 24) & 0xFF) / 255.0f;
        float endR = (float) Math.pow(((endColor >> 16) & 0xFF) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endColor >> 8) & 0xFF) / 255.0f, 2.2);
        float endB = (float) Math.pow((endColor & 0xFF) / 255.0f, 2.2);

        float a = TextUtils2.lerp(endA, startA, fraction, startA);
        float r = TextUtils2.lerp(endR, startR, fraction, startR);
        float g = TextUtils2.lerp(endG, startG, fraction, startG);
        float b = TextUtils2.lerp(endB, startB, fraction, startB);

        // 将线性颜色空间转换回非线性（伽马校正）
        float correctedR = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        float correctedG = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        float correctedB = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // Alpha lands in the top byte, so any alpha above 127 makes the result negative, which is
        // normal for an ARGB int.
        return Math.round(a * 255.0f) << 24 | Math.round(correctedR) << 16 | Math.round(correctedG) << 8 | Math.round(correctedB);
    }
}
