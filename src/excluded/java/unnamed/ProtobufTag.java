/*
 * Runtime implementation of ProtobufAnnotation that carries only a tag, with the int encoding
 * fixed at DEFAULT; equality, hashing and the text form all follow from those two values.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements ProtobufAnnotation {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ProtobufAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufAnnotation)) {
            return false;
        }
        ProtobufAnnotation other = (ProtobufAnnotation) obj;
        // Any ProtobufAnnotation with the same tag and DEFAULT encoding counts as equal, whatever
        // its class.
        if (!(this.tag == other.tag() && ProtobufAnnotation.IntEncoding.DEFAULT.equals(other.intEncoding()))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each member's hash is XORed with its own fixed constant, and the two results are summed.
        return (this.tag ^ 14552422) + (ProtobufAnnotation.IntEncoding.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + ProtobufAnnotation.IntEncoding.DEFAULT + ")";
    }
}
