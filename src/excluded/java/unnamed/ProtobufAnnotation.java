/*
 * Object that implements the ProtoModel annotation interface at runtime and carries only a tag,
 * with the integer encoding fixed at IntEncoding.DEFAULT. Its equals, hashCode and toString are
 * built from those two members.
 */
package unnamed;

/**
 * Runtime implementation of the protobuf field annotation.
 */
public final class ProtobufAnnotation implements ProtoModel {

  public final int tag;

  public ProtobufAnnotation(int tag) {
    this.tag = tag;
  }

  /**
   * Reports ProtoModel as the annotation type, so callers that inspect annotations treat this
   * object as that annotation.
   */
  @Override
  public final Class annotationType() {
    return ProtoModel.class;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ProtobufAnnotation)) {
      return false;
    }
    ProtobufAnnotation that = (ProtobufAnnotation) o;
    // The encoding is the same constant on both sides, so equality in effect depends only on the
    // tag.
    return (this.tag == that.tag) && (IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT));
  }

  @Override
  public final int hashCode() {
    int value = 0;

    // The hash is a sum of one term per member, each a fixed constant XOR the member's hash, so
    // objects with equal tags hash alike.
    value += (0xde0d66 ^ this.tag);

    value += (0x79ad669e ^ IntEncoding.DEFAULT.hashCode());

    return value;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("@com.google.firebase.encoders.proto.Protobuf(");

    builder.append("tag=");
    builder.append(this.tag);

    builder.append("intEncoding=");
    builder.append(IntEncoding.DEFAULT);
    builder.append(')');

    return builder.toString();
  }
}
