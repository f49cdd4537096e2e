/*
 * Immutable SamplingResult that pairs a SamplingDecision with its Attributes and compares, hashes
 * and prints by those two values.
 */
package unnamed;

public final class ImmutableSamplingResult extends SamplingResult {

  public final SamplingDecision decision;
  public final Attributes attributes;

  public ImmutableSamplingResult(SamplingDecision decision, Attributes attributes) {
    this.decision = decision;
    // Only attributes is rejected when null. decision is not checked, yet equals and hashCode both
    // dereference it.
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SamplingResult) {
      ImmutableSamplingResult that = (ImmutableSamplingResult) (SamplingResult) o;
      return (this.decision.equals(that.decision))
           && (this.attributes.equals(that.attributes));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Seeds the hash with 1, then for each field multiplies by 1000003 and xors in that field's
    // hash, so equal pairs always hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= decision.hashCode();
    h$ *= 1000003;
    h$ ^= attributes.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "ImmutableSamplingResult{"
        + "decision=" + decision + ", "
        + "attributes=" + attributes
        + "}";
  }

}
