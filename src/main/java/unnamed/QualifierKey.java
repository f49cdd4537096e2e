/*
 * Identifies a type together with a qualifier annotation, for use as a lookup key. Equality and
 * hashing both use the type and the annotation, so the same class under two qualifiers gives two
 * distinct keys; of() uses the Unqualified marker, which toString leaves out.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class QualifierKey<T> {
    public final Class<? extends Annotation> annotationType;
    public final Class<T> type;

    public QualifierKey(Class<? extends Annotation> cls, Class<T> cls2) {
        this.annotationType = cls;
        this.type = cls2;
    }

    public static <T> QualifierKey<T> of(Class<T> cls) {
        return new QualifierKey<>(Unqualified.class, cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so a subclass instance never equals a key.
        if (obj == null || QualifierKey.class != obj.getClass()) {
            return false;
        }
        QualifierKey qualifierKey = (QualifierKey) obj;
        if (this.type.equals(qualifierKey.type)) {
            return this.annotationType.equals(qualifierKey.annotationType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.type.hashCode() * 31) + this.annotationType.hashCode();
    }

    @Override
    public final String toString() {
        if (this.annotationType == Unqualified.class) {
            return this.type.getName();
        }
        return "@" + this.annotationType.getName() + " " + this.type.getName();
    }

    public @interface Unqualified {}
}
