/*
 * An immutable success record that holds a non-null payload, a priority and optional product data,
 * and always reports a null error code. Its equals accepts any TaskResult and compares through the
 * accessors, so a record of another TaskResult subclass with the same values is equal to it.
 */
package unnamed;

public final class EventRecord3<T> extends TaskResult<T> {
  public final T payload;
  public final Priority priority;
  public final ProductData productData;

  public EventRecord3(
      Object payload,
      Priority priority,
      ProductData productData) {
    // Only the payload is rejected when null. The cast to T is unchecked and cannot fail here
    // because of erasure.
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = (T) payload;
    this.priority = priority;
    this.productData = productData;
  }

  @Override
  public final Integer getErrorCode() {
    return null;
  }

  @Override public final T getPayload() {
    return payload;
  }

  @Override public final NumberSource getDetails() {
    return productData;
  }

  @Override public final Priority getMetadata() {
    return priority;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof TaskResult) {
      TaskResult<?> that = (TaskResult<?>) obj;
      return (this.getErrorCode() == null ? that.getErrorCode() == null : this.getErrorCode().equals(that.getErrorCode()))
          && this.getPayload().equals(that.getPayload())
          && this.getMetadata().equals(that.getMetadata())
          && (this.getDetails() == null ? that.getDetails() == null : this.getDetails().equals(that.getDetails()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // This is a multiply-xor chain with 1000003. The "^ 0" stands for the error code, which is
    // always null, and null details hash to 0 to match the null checks in equals.
    return ((((1 * 1000003
        ^ 0) * 1000003
    ^ this.getPayload().hashCode()) * 1000003
    ^ this.getMetadata().hashCode()) * 1000003
    ^ (getDetails() == null ? 0 : getDetails().hashCode())) * 1000003;
  }

  @Override
  public final String toString() {
    return "Event{"
        + "code=" + getErrorCode() + ", "
        + "payload=" + getPayload() + ", "
        + "priority=" + getMetadata() + ", "
        + "productData=" + getDetails() + ", "
        + "eventContext=null"
        + "}";
  }

}
