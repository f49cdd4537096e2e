/*
 * Lazily computed value held only through a SoftReference, so it can be recomputed after the
 * garbage collector clears it. lazySoft is the factory. Each invoke first tries the cached
 * reference and falls back to the initializer.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class LazySoftProperties {

    public abstract static class SoftValueBase<T> {
        // Stored in place of a computed null so that null results are cached too.
        public static final Object NULL_VALUE = new Object() {
        };
    }

    public static final class LazySoftVal<T> extends SoftValueBase<T> implements uE0<T> {
        public final uE0<T> initializer;
        /**
         * A null reference means nothing is cached yet. volatile lets a reference written by one
         * thread be seen by readers on others.
         */
        public volatile SoftReference<Object> softRef;

        /**
         * A non-null signature3 pre-seeds the cache, so the first invoke returns it without
         * running the initializer.
         */
        public LazySoftVal(Signature3 signature3, uE0 computable) {
            this.softRef = null;
            if (computable == null) {
                throw new IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
            }
            this.initializer = computable;
            if (signature3 != null) {
                this.softRef = new SoftReference<>(signature3);
            }
        }

        @Override
        public final T invoke() {
            Object obj;
            SoftReference<Object> softReference = this.softRef;
            Object obj2 = NULL_VALUE;
            // get() returns null both when nothing was stored and after the collector cleared the
            // referent; either way the code falls through and recomputes.
            if (softReference != null && (obj = softReference.get()) != null) {
                if (obj == obj2) {
                    return null;
                }
                return (T) obj;
            }
            // No lock is taken, so callers racing on an empty cache can each run the initializer,
            // and the last write is the one kept.
            T invoke = this.initializer.invoke();
            SoftReference<Object> softReference2 = new SoftReference<>(invoke != null ? invoke : obj2);
            this.softRef = softReference2;
            return invoke;
        }
    }

    /**
     * Applies the same initializer check as the constructor before delegating to it.
     */
    public static LazySoftVal lazySoft(Signature3 signature3, uE0 computable) {
        if (computable == null) {
            throw new IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null");
        }
        return new LazySoftVal<>(signature3, computable);
    }
}
