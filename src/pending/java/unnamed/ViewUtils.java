/*
 * Collects unrelated static helpers for colors, spans, theme attributes, single-thread scheduled
 * executors, HTTP methods, enum selection, class loading and line joining. A shared INSTANCE also
 * serves as a supplier that reads a feature flag value. Each helper works only on its arguments
 * and can be called on its own.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class ViewUtils implements ValueSupplier5 {
    public static final ViewUtils INSTANCE = new ViewUtils();
    public static LongCounter counter;
    public static final PayloadHelper invalidModuleNotifier = new PayloadHelper(2, "InvalidModuleNotifier");

    /**
     * Color 0 is rejected before luminance is computed; any other color passes only if its
     * luminance exceeds 0.5.
     */
    public static boolean hasVisibleAlpha(int i) {
        return i != 0 && ColorMath.luminance(i) > 0.5d;
    }

    /**
     * With i2 >= i3 the result is 0 when z is set, otherwise i3 - i2, which is zero or negative.
     * Otherwise the z branch tests i3 - i2 > i before i2 <= i, and the other branch tests them in
     * reverse. The first test that holds returns i for the former and i - i2 for the latter, with
     * i3 - i2 (z) or 0 as the fallback. For example, i=10, i2=2, i3=20 gives 10 when z is true and
     * 8 when it is false.
     */
    public static final int computeRange(int i, int i2, int i3, boolean z) {
        if (i2 >= i3) {
            return z ? 0 : i3 - i2;
        }
        if (z ? i3 - i2 > i : i2 <= i) {
            return z ? i : i - i2;
        }
        if (z ? i2 <= i : i3 - i2 > i) {
            return z ? i - i2 : i;
        }
        return z ? i3 - i2 : 0;
    }

    /**
     * Null values are skipped, so this call never stores a null for the key.
     */
    public static void putIfNotNull(ExtrasMap map, Keyed key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * nextSpanTransition returns the limit when no span of cls begins or ends after the start, so
     * any other result means such a span exists; starting at -1 includes spans that begin at
     * offset 0.
     */
    public static final boolean hasSpan(Spanned spanned, Class cls) {
        return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
    }

    /**
     * A resource id of 0 means the attribute holds an inline value, which is returned as is;
     * otherwise the color is loaded from that resource.
     */
    public static int resolveThemeColor(int i, View view) {
        Context context = view.getContext();
        TypedValue attributeValues = ThemeUtils.resolveTypedValue(view.getContext(), view.getClass().getCanonicalName(), i);
        int i2 = attributeValues.resourceId;
        return i2 != 0 ? ColorStateListLoader.getColor(context, i2) : attributeValues.data;
    }

    /**
     * The foreground's own alpha is scaled by alpha and rounded before compositing over the
     * background; for example, foreground alpha 200 with alpha 0.5 becomes 100.
     */
    public static int blendColor(int background, float alpha, int foreground) {
        return ColorMath.composite(ColorMath.withAlpha(foreground, Math.round(Color.alpha(foreground) * alpha)), background);
    }

    /**
     * Each executor gets its own counter, handed to the thread factory together with the name, and
     * a pool with one core thread.
     */
    public static final ExecutorDispatcher newScheduledExecutor(String name) {
        AtomicInteger atomicInteger = new AtomicInteger();
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1, new NamedThreadFactory5(name, atomicInteger));
        return new ExecutorDispatcher(scheduledExecutorService);
    }

    /**
     * Only GET and HEAD are excluded, and the comparison is case-sensitive, so "get" counts as
     * needing a body.
     */
    public static final boolean requiresBody(String method) {
        KotlinChecks.checkNotNull(method, "method");
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static final Object resolveEnum(Set set, Enum preferred, Enum fallback, Enum explicit, boolean z) {
        Enum present;
        // Without z, the explicit value, if any, is added to the set and the result is the set's
        // lone element as given by singleOrNull.
        if (!z) {
            return CollectionUtils2.singleOrNull((Iterable) (explicit != null ? CollectionUtils2.toSet(SetOps.plus(set, explicit)) : set));
        }
        // preferred wins over fallback when both are in the set; if neither is present, present
        // stays null.
        if (set.contains(preferred)) {
            present = preferred;
        } else {
            present = null;
            if (set.contains(fallback)) {
                present = fallback;
            }
        }
        // With set {A, B}, preferred A and fallback B, a null explicit returns A, while explicit B
        // returns null. Any other explicit value is returned unchanged.
        if (KotlinChecks.areEqual(present, preferred) && KotlinChecks.areEqual(explicit, fallback)) {
            explicit = null;
        } else if (explicit == null) {
            explicit = present;
        }
        return explicit;
    }

    /**
     * Passing false for initialize means the lookup does not run the class's static initializers;
     * a missing class yields null instead of an exception.
     */
    public static final Class loadClassOrNull(ClassLoader classLoader, String fqName) {
        KotlinChecks.checkNotNull(fqName, "fqName");
        try {
            return Class.forName(fqName, false, classLoader);
        } catch (ClassNotFoundException unused) {
            return null;
        }
    }

    public static boolean isContinuationByte(byte b) {
        return b > -65;
    }

    /**
     * Elements are separated by a newline with none trailing; an empty list gives an empty string,
     * and a null element throws NullPointerException. StringBuilder.append never throws
     * IOException, so the catch only satisfies the Appendable signature.
     */
    public static String joinLines(AbstractList abstractList) {
        Iterator it = abstractList.iterator();
        StringBuilder sb = new StringBuilder();
        try {
            if (it.hasNext()) {
                Object next = it.next();
                Objects.requireNonNull(next);
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) "\n");
                    Object next2 = it.next();
                    Objects.requireNonNull(next2);
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
            return sb.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The cast requires FeatureFlagSource.supplier to hold a FeatureFlags2, whose value is
     * returned.
     */
    @Override
    public Object get() {
        return ((FeatureFlags2) FeatureFlagSource.supplier.get()).getValue();
    }
}
