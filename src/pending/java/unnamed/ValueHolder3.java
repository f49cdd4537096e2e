/*
 * Boxes one value and exposes methods that each cast it to the type they need: a LongAdder
 * counter, a main-thread Handler, an AnnotationSet or a JSONObject. A method that does not match
 * the boxed value throws ClassCastException. The int constructor makes an async Handler for code
 * 3, a JSONObject for 5, an ArrayList for 6, and a LongAdder for any other code. The other
 * constructors set code 1 for AnnotationSet, 2 for BinderHolder and 4 for ActivityManager.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.atomic.LongAdder;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import org.json.JSONException;
import org.json.JSONObject;

@IgnoreJRERequirement
public class ValueHolder3 implements SummingCounter, AnnotationsHolder {
    public final int type;
    public final Object value;

    public ValueHolder3(BinderHolder binderHolder) {
        this.type = 2;
        Checks.notNull(binderHolder);
        this.value = binderHolder;
    }

    /**
     * Always throws. Code 1 gives an IllegalStateException saying getAnnotations returned null.
     * Any other code gives an IllegalArgumentException naming the annotations parameter of the
     * constructor. The message format takes two arguments for code 1 and three otherwise.
     */
    public static void reportNull(final int n) {
        String string;
        if (n != 1) {
            string = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        }
        else {
            string = "@NotNull method %s.%s must not return null";
        }
        final Object[] args = new Object[(n != 1) ? 3 : 2];
        if (n != 1) {
            args[0] = "annotations";
        }
        else {
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (n != 1) {
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        else {
            args[1] = "getAnnotations";
        }
        if (n != 1) {
            args[2] = "<init>";
        }
        final String format = String.format(string, args);
        RuntimeException ex;
        if (n != 1) {
            ex = new IllegalArgumentException(format);
        }
        else {
            ex = new IllegalStateException(format);
        }
        throw ex;
    }

    public void cancel(final Runnable runnable) {
        ((Handler)this.value).removeCallbacks(runnable);
    }

    public void postDelayed2(final Runnable runnable, final long n) {
        ((Handler)this.value).postDelayed(runnable, n);
    }

    @Override
    public void reset2() {
        ((LongAdder)this.value).reset();
    }

    @Override
    public AnnotationSet getAnnotations() {
        final AnnotationSet annotationSet = (AnnotationSet)this.value;
        if (annotationSet == null) {
            reportNull(1);
            // Never reached, since reportNull throws on every path; the throw only ends the method
            // for the compiler.
            throw null;
        }
        return annotationSet;
    }

    @Override
    public long sumAndReset() {
        return ((LongAdder)this.value).sumThenReset();
    }

    @Override
    public long sum2() {
        return ((LongAdder)this.value).sum();
    }

    @Override
    public void add2(final long n) {
        ((LongAdder)this.value).add(n);
    }

    @Override
    public String toString() {
        // Only codes 5 and 0 have custom text. Any other code falls back to Object.toString,
        // including a LongAdder created by the int constructor for a code such as 7.
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 5: {
                final String string = ((JSONObject)this.value).toString();
                NullChecks.checkExpressionValue(string, "json.toString()");
                return string;
            }
            case 0: {
                return ((LongAdder)this.value).toString();
            }
        }
    }

    public ValueHolder3(final ActivityManager value) {
        this.type = 4;
        this.value = value;
    }

    public ValueHolder3(int type) {
        this.type = type;
        switch (type) {
            case 3: {
                // createAsync builds a Handler whose messages are asynchronous, so synchronization
                // barriers on the main looper do not hold them back.
                this.value = Handler.createAsync(Looper.getMainLooper());
                return;
            }
            case 5: {
                final JSONObject value = new JSONObject();
                this.value = value;
                try {
                    // A JSONException from put is ignored, which would leave the object without
                    // the platform entry.
                    value.put("platform", "android");
                }
                catch (JSONException ex) {
                }
                return;
            }
            case 6: {
                this.value = new ArrayList();
                return;
            }
            default: {
                this.value = new LongAdder();
                return;
            }
        }
    }

    public ValueHolder3(final AnnotationSet annotationSet) {
        this.type = 1;
        // A null annotation set fails fast through reportNull(0), before the field is assigned.
        if (annotationSet == null) {
            reportNull(0);
            throw null;
        }
        this.value = annotationSet;
    }
}
