/*
 * Wraps one object and acts as a ProgressHost.Listener. Equality and hash come from the wrapped
 * object. getTag returns null, and onStatus and onStarted do nothing. onProgress only casts
 * wrapped to SentinelKey, so any other type fails with ClassCastException.
 */
package unnamed;

import java.util.Objects;

public class ObjectWrapper implements ProgressHost.Listener {
    public final Object wrapped;

    public ObjectWrapper(Object o) {
        wrapped = o;
    }

    public static final class SentinelKey {

        @Override public final boolean equals(Object other) {
            // Any object that is not a SentinelKey, null included, compares unequal.
            if (other instanceof SentinelKey) {
                ((SentinelKey) other).getClass();
                throw null;
            }
            return false;
        }

        @Override public final int hashCode() {
            throw null;
        }
    }

    @Override public Object getTag() {
        return null;
    }

    @Override public void onStatus(int arg0) {
    }

    @Override public void onStarted(long arg0) {
    }

    @Override public void onProgress(long arg0) {
        ((SentinelKey) wrapped).getClass();
    }

    @Override public final boolean equals(Object other) {
        // Anything other than another ObjectWrapper compares unequal, null included.
        if (!(other instanceof ObjectWrapper)) {
            return false;
        }
        Object otherWrapped = ((ObjectWrapper) other).wrapped;
        // Objects.equals makes two wrappers around null equal and compares other values with the
        // wrapped object's equals.
        return Objects.equals(wrapped, otherWrapped);
    }

    @Override public final int hashCode() {
        // The hash depends only on the wrapped object, matching equals, so wrappers around equal
        // objects hash alike.
        return wrapped.hashCode();
    }
}
