/*
 * Inflates a ColorStateList from XML: createFromXml skips to the first start tag and hands it to
 * parseColorStateList, which requires a selector root and turns each item child into a state spec
 * plus a color. An item's color may come from a resource that is itself a selector, read
 * recursively for its default color. The color may then get its alpha scaled and its lightness
 * replaced by an L* target, found through nested binary searches over tone and chroma. Parallel
 * color and spec arrays grow as items arrive and are trimmed to the item count at the end.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.ixratia.wheely.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {
    /**
     * One TypedValue per thread, created on first use and reused for every resource lookup on that
     * thread, so lookups on different threads never share it.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();

    /**
     * Parser types 2 and 1 are XmlPullParser START_TAG and END_DOCUMENT, so the loop stops at the
     * first element or at the end; a document without any element ends in the exception below.
     */
    public static ColorStateList createFromXml(Resources resources, XmlResourceParser xmlResourceParser, Resources.Theme theme) throws XmlPullParserException, IOException {
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlResourceParser);
        int next;
        while (true) {
            next = xmlResourceParser.next();
            if (next == 2 || next == 1) {
                break;
            }
        }
        if (next == 2) {
            return parseColorStateList(theme, resources, xmlResourceParser, asAttributeSet);
        }
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * Expects the parser to sit on the root start tag. Items are read until the end of the
     * document or until an end tag shallower than the items closes the selector; start tags not
     * named item, or deeper than item level, are skipped.
     */
    public static ColorStateList parseColorStateList(Resources.Theme theme, Resources resources, XmlResourceParser xmlResourceParser, AttributeSet attributeSet) throws XmlPullParserException, IOException {
        String name = xmlResourceParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlResourceParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        int innerDepth = xmlResourceParser.getDepth() + 1;
        // Both arrays start with room for 20 items and grow in the step further down; listSize
        // counts the items stored so far.
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int listSize = 0;
        while (true) {
            int type = xmlResourceParser.next();
            if (type == 1) {
                break;
            }
            int depth = xmlResourceParser.getDepth();
            if (depth < innerDepth && type == 3) {
                break;
            }
            if (type == 2 && depth <= innerDepth && xmlResourceParser.getName().equals("item")) {
                int[] CARD_ATTRS = AttrIds.CARD_ATTRS;
                TypedArray obtainStyledAttributes;
                if (theme == null) {
                    obtainStyledAttributes = resources.obtainAttributes(attributeSet, CARD_ATTRS);
                } else {
                    obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, CARD_ATTRS, 0, 0);
                }
                // Index 0 is the item's color attribute; -1 means it holds no resource reference,
                // so getColor reads the value directly with the same fallback -65281 used in all
                // three getColor calls.
                int resourceId = obtainStyledAttributes.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    ThreadLocal<TypedValue> threadLocal = TYPED_VALUE_CACHE;
                    TypedValue typedValue = threadLocal.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        threadLocal.set(typedValue);
                    }
                    resources.getValue(resourceId, typedValue, true);
                    int valueType = typedValue.type;
                    // A value outside the color int types may point to a nested color state list.
                    if (valueType < 28 || valueType > 31) {
                        try {
                            // Parses the referenced XML as a color state list with the same theme
                            // and keeps only its default color; any exception falls back to
                            // reading the attribute as a plain color.
                            color = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception unused) {
                            color = obtainStyledAttributes.getColor(0, -65281);
                        }
                    } else {
                        color = obtainStyledAttributes.getColor(0, -65281);
                    }
                } else {
                    color = obtainStyledAttributes.getColor(0, -65281);
                }
                float alphaMod;
                // Alpha multiplier from index 1, else index 3, else 1.0, which leaves alpha
                // unchanged.
                if (obtainStyledAttributes.hasValue(1)) {
                    alphaMod = obtainStyledAttributes.getFloat(1, 1.0f);
                } else if (obtainStyledAttributes.hasValue(3)) {
                    alphaMod = obtainStyledAttributes.getFloat(3, 1.0f);
                } else {
                    alphaMod = 1.0f;
                }
                float lStar;
                // L* target from index 2, else index 4; the -1 default falls outside the 0..100
                // check below and so means no target.
                if (obtainStyledAttributes.hasValue(2)) {
                    lStar = obtainStyledAttributes.getFloat(2, -1.0f);
                } else {
                    lStar = obtainStyledAttributes.getFloat(4, -1.0f);
                }
                obtainStyledAttributes.recycle();

                // Each XML attribute except the two numeric ids and R.attr.alpha and R.attr.lStar
                // becomes a state entry. The entry is the attribute's resource id, negated when
                // its value is false, so the item matches only when that state is off.
                int[] stateSpec = new int[attributeSet.getAttributeCount()];
                int stateCount = 0;
                for (int index = 0; index < stateSpec.length; index++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(index);
                    if (attributeNameResource != 16843173 && attributeNameResource != 16843551 && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                        int nextCount = stateCount + 1;
                        if (!attributeSet.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[stateCount] = attributeNameResource;
                        stateCount = nextCount;
                    }
                }
                // The spec array was sized for all attributes; trimStateSet cuts it to the
                // stateCount entries actually filled.
                int[] trimmedStateSpec = StateSet.trimStateSet(stateSpec, stateCount);
                boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                if (alphaMod != 1.0f || hasLStar) {
                    // Alpha is taken from the original color, scaled and rounded, then clamped to
                    // 0..255: alpha 255 with alphaMod 0.5 gives (int)(127.5 + 0.5) = 128.
                    int alpha = MiscHelpers.clampInt((int) ((Color.alpha(color) * alphaMod) + 0.5f), 0, 255);
                    // Searches for a color of the requested L* that keeps the hue and as much chroma as possible.
                    lStarSearch:
                    if (hasLStar) {
                        AppearanceColor appearance = AppearanceColor.fromArgb(color);
                        DisplayConditions conditions = DisplayConditions.STANDARD;
                        float highChroma = appearance.chroma;
                        // Colors with chroma below 1, or targets that round to 0 or 100, skip the
                        // search and go straight to ColorMath.argbFromLstar.
                        if (!(highChroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                            float rawHue = appearance.hue;
                            float hue;
                            if (rawHue < 0.0f) {
                                hue = 0.0f;
                            } else {
                                hue = Math.min(360.0f, rawHue);
                            }
                            float lowChroma = 0.0f;
                            float midChroma = highChroma;
                            AppearanceColor best = null;
                            // The first pass tries the original chroma; without a match, later
                            // passes bisect chroma between 0 and the original, remembering the
                            // highest chroma that still matched.
                            boolean firstPass = true;
                            // Chroma bisection ends once the interval is narrower than 0.4.
                            while (Math.abs(lowChroma - highChroma) >= 0.4f) {
                                float bestLDiff = 1000.0f;
                                float lowTone = 0.0f;
                                float highTone = 100.0f;
                                float bestDeltaE = 1000.0f;
                                AppearanceColor candidate = null;
                                // Bisects tone over 0..100 down to a 0.01 interval, moving up when
                                // the candidate's L* is below the target and down otherwise.
                                while (Math.abs(lowTone - highTone) > 0.01f) {
                                    float midTone = (highTone - lowTone) / 2.0f + lowTone;
                                    int argb = AppearanceColor.fromJch(midTone, midChroma, hue).toArgb(DisplayConditions.STANDARD);
                                    float red = ColorMath.linearized(Color.red(argb));
                                    float green = ColorMath.linearized(Color.green(argb));
                                    float blue = ColorMath.linearized(Color.blue(argb));
                                    // Relative luminance Y is the linearized channels weighted by
                                    // the second row of SRGB_TO_XYZ and divided by 100. L* then
                                    // follows the CIE formula, using the linear branch at or below
                                    // 0.008856452 and the cube-root branch above it.
                                    float[] yRow = ColorMath.SRGB_TO_XYZ[1];
                                    float redPart = red * yRow[0];
                                    float greenPart = green * yRow[1] + redPart;
                                    float y = (blue * yRow[2] + greenPart) / 100.0f;
                                    float toneLStar;
                                    if (y <= 0.008856452f) {
                                        toneLStar = y * 903.2963f;
                                    } else {
                                        toneLStar = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                    }
                                    float lDiff = Math.abs(lStar - toneLStar);
                                    // A tone within 0.2 L* of the target counts only if its color,
                                    // compared with the same lightness and chroma at the requested
                                    // hue, stays within distance 1.0 over jstar, astar and bstar.
                                    // Each accepted tone replaces the previous candidate.
                                    if (lDiff < 0.2f) {
                                        AppearanceColor found = AppearanceColor.fromArgb(argb);
                                        AppearanceColor reference = AppearanceColor.fromJch(found.lightness, found.chroma, hue);
                                        float dJ = found.jstar - reference.jstar;
                                        float dA = found.astar - reference.astar;
                                        float dB = found.bstar - reference.bstar;
                                        float deltaE = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)), 0.63) * 1.41);
                                        if (deltaE <= 1.0f) {
                                            bestDeltaE = deltaE;
                                            candidate = found;
                                            bestLDiff = lDiff;
                                        }
                                    }
                                    // An exact hit on both L* and distance ends the tone search
                                    // early.
                                    if (bestLDiff == 0.0f && bestDeltaE == 0.0f) {
                                        break;
                                    }
                                    if (toneLStar < lStar) {
                                        lowTone = midTone;
                                    } else {
                                        highTone = midTone;
                                    }
                                }
                                // A match at full chroma is used at once and leaves the labeled
                                // block; otherwise chroma bisection starts at the midpoint of 0
                                // and the original chroma.
                                if (firstPass) {
                                    if (candidate != null) {
                                        color = candidate.toArgb(conditions);
                                        break lStarSearch;
                                    }
                                    midChroma = (highChroma - lowChroma) / 2.0f + lowChroma;
                                    firstPass = false;
                                } else {
                                    // No match means the chroma is too high, so the upper bound
                                    // drops; a match is remembered and raises the lower bound.
                                    if (candidate == null) {
                                        highChroma = midChroma;
                                    } else {
                                        best = candidate;
                                        lowChroma = midChroma;
                                    }
                                    midChroma = (highChroma - lowChroma) / 2.0f + lowChroma;
                                }
                            }
                            // If no chroma produced a match, the color falls back to
                            // ColorMath.argbFromLstar.
                            if (best == null) {
                                color = ColorMath.argbFromLstar(lStar);
                            } else {
                                color = best.toArgb(conditions);
                            }
                        } else {
                            color = ColorMath.argbFromLstar(lStar);
                        }
                    }
                    // Keeps the RGB of the possibly replaced color and places the scaled alpha on
                    // top.
                    color = (alpha << 24) | (16777215 & color);
                }
                int newSize = listSize + 1;
                // Grows to 8 slots while at most 4 items are stored, else to twice the count: with
                // the initial 20 slots, the 21st item grows both arrays to 40.
                if (newSize > colors.length) {
                    int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                    System.arraycopy(colors, 0, grownColors, 0, listSize);
                    colors = grownColors;
                }
                colors[listSize] = color;
                if (newSize > stateSpecs.length) {
                    int capacity = listSize > 4 ? listSize * 2 : 8;
                    // Array.newInstance with the int[] component type builds an int[][] of the new
                    // capacity.
                    int[][] grownSpecs = (int[][]) Array.newInstance((Class<?>) stateSpecs.getClass().getComponentType(), capacity);
                    System.arraycopy(stateSpecs, 0, grownSpecs, 0, listSize);
                    stateSpecs = grownSpecs;
                }
                stateSpecs[listSize] = trimmedStateSpec;
                listSize = newSize;
            }
        }
        // Copies into arrays of exactly listSize, so a selector without items yields an empty
        // ColorStateList.
        int[] finalColors = new int[listSize];
        int[][] finalStateSpecs = new int[listSize][];
        System.arraycopy(colors, 0, finalColors, 0, listSize);
        System.arraycopy(stateSpecs, 0, finalStateSpecs, 0, listSize);
        return new ColorStateList(finalStateSpecs, finalColors);
    }
}
