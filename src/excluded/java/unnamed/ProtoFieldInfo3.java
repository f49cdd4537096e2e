/*
 * Value holder for a field's number, tag, tag size and JSON name, exposed through the KeyFactory2
 * accessors.
 */
package unnamed;

public final class ProtoFieldInfo3 extends KeyFactory2 {
  public final String jsonName;
  public final int fieldNumber;
  public final int tagSize;
  public final int tag;

  public ProtoFieldInfo3(String jsonName, int fieldNumber, int tag, int tagSize) {
    this.fieldNumber = fieldNumber;
    this.tag = tag;
    // Argument order is name, number, tag, tag size, with tag before tag size, which differs from
    // the field declaration order.
    this.tagSize = tagSize;
    this.jsonName = jsonName;
  }

  @Override
  public final int fieldNumber() {
    return fieldNumber;
  }

  @Override
  public final int tagSize() {
    return tagSize;
  }

  @Override
  public final int tag() {
    return tag;
  }

  @Override
  public final String jsonName() {
    return jsonName;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any KeyFactory2 and compares through its accessors, so another
    // implementation with the same four values counts as equal.
    if (o instanceof KeyFactory2) {
      KeyFactory2 other = (KeyFactory2) o;
      return fieldNumber == other.fieldNumber()
          && tag == other.tag()
          && tagSize == other.tagSize()
          && jsonName.equals(other.jsonName());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by the prime 1000003 and XORs in the next field, so field order affects
    // the result; int overflow simply wraps.
    int h = fieldNumber ^ 1000003;
    h = h * 1000003 ^ tag;
    h = h * 1000003 ^ tagSize;
    h = h * 1000003 ^ jsonName.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ProtoFieldInfo{fieldNumber=");
    sb.append(fieldNumber).append(", tag=").append(tag);
    sb.append(", tagSize=").append(tagSize);
    sb.append(", jsonName=");
    sb.append("").append(jsonName).append("}");
    return sb.toString();
  }
}
