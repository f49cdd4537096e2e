/*
 * Holds one immutable log record behind the Wh2 accessors. The constructor rejects a null
 * resource, scope info, span context or attributes, and fixes severity at 1. g() returns 0, while
 * f() and c() return null. equals accepts any Wh2 and compares through its accessors. hashCode
 * folds the values in accessor order with a multiply-and-xor scheme.
 */
package unnamed;

public final class AutoLogRecordData extends Wh2 {
  public final Bo resource;
  public final PY0 instrumentationScopeInfo;
  public final long timestampEpochNanos;
  public final FlagHolder spanCtx;
  public final int severity;
  public final AttributeMap attributes;
  /**
   * The caller supplies this count separately from attributes, and Z() returns it.
   */
  public final int totalAttributeCount;

  public AutoLogRecordData(
          Bo resource,
          PY0 instrumentationScopeInfo,
          long timestampNanos,
          FlagHolder spanCtx,
          AttributeMap attributes,
          int totalAttributeCount) {
    if (resource == null) {
      throw new NullPointerException("Null resource");
    }
    this.resource = resource;
    if (instrumentationScopeInfo == null) {
      throw new NullPointerException("Null instrumentationScopeInfo");
    }
    this.instrumentationScopeInfo = instrumentationScopeInfo;
    this.timestampEpochNanos = timestampNanos;
    if (spanCtx == null) {
      throw new NullPointerException("Null spanContext");
    }
    this.spanCtx = spanCtx;
    // Severity is constant; the constructor takes no parameter for it.
    this.severity = 1;
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
    this.totalAttributeCount = totalAttributeCount;
  }

  @Override
  public final V82 F() {
    return this.resource;
  }

  @Override
  public final PY0 a() {
    return this.instrumentationScopeInfo;
  }

  @Override
  public final long g() {
    return 0L;
  }

  @Override
  public final long d() {
    return this.timestampEpochNanos;
  }

  @Override
  public final FlagHolder C() {
    return this.spanCtx;
  }

  @Override
  public final int b() {
    return this.severity;
  }

  @Override
  public final String f() {
    return null;
  }

  @Override
  public final StateValueHolder<?> c() {
    return null;
  }

  @Override
  public final AttributeMap Code() {
    return this.attributes;
  }

  @Override
  public final int Z() {
    return this.totalAttributeCount;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Wh2 implementation can be equal if its values match and its c() is null, matching this
    // class's constant null.
    if (o instanceof Wh2) {
      Wh2 that = (Wh2) o;
      return this.resource.equals(that.F())
              && this.instrumentationScopeInfo.equals(that.a())
              && this.timestampEpochNanos == that.d()
              && this.spanCtx.equals(that.C())
              && HashHelper.matchesFlag(this.severity, that.b())
              && this.attributes.equals(that.Code())
              && this.totalAttributeCount == that.Z()
              && that.c() == null;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Each value is folded as h = (h × 1000003) ^ hash; longs are first reduced to an int by
    // xoring their high and low halves.
    h$ *= 1000003;
    h$ ^= this.resource.hashCode();
    h$ *= 1000003;
    h$ ^= this.instrumentationScopeInfo.hashCode();
    // A zero long is hashed in the slot that g() fills, before the stored timestamp.
    long h$13 = 0;
    h$ *= 1000003;
    h$ ^= (int) ((h$13 >>> 32) ^ h$13);
    h$13 = this.timestampEpochNanos;
    h$ *= 1000003;
    h$ ^= (int) ((h$13 >>> 32) ^ h$13);
    h$ *= 1000003;
    h$ ^= this.spanCtx.hashCode();
    h$ *= 1000003;
    h$ ^= HashHelper.decrementNonZero(this.severity);
    // severityText is always null
    h$ *= 1000003;
    h$ *= 1000003;
    h$ ^= this.attributes.hashCode();
    h$ *= 1000003;
    h$ ^= this.totalAttributeCount;
    // bodyValue is always null
    h$ *= 1000003;
    return h$;
  }

  @Override
  public final String toString() {
    // The first timestamp always prints 0, matching g(), and the stored timestamp appears under
    // the observedTimestampEpochNanos label.
    return "SdkLogRecordData{"
            + "resource=" + this.resource + ", "
            + "instrumentationScopeInfo=" + this.instrumentationScopeInfo + ", "
            + "timestampEpochNanos=" + 0 + ", "
            + "observedTimestampEpochNanos=" + this.timestampEpochNanos + ", "
            + "spanContext=" + this.spanCtx + ", "
            + "severity=" + MessageHelpers.severityName(this.severity) + ", "
            + "severityText=" + null + ", "
            + "attributes=" + this.attributes + ", "
            + "totalAttributeCount=" + this.totalAttributeCount + ", "
            + "bodyValue=" + null
            + "}";
  }
}
