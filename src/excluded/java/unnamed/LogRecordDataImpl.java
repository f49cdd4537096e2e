/*
 * Immutable value holding one log record: resource, instrumentation scope, event and observed
 * timestamps, span context, severity, severity text, attributes, attribute count and body. Getters
 * return the stored fields directly, and equals, hashCode and toString cover the same ten fields,
 * so records built from equal parts compare equal and hash alike.
 */
package unnamed;

public final class LogRecordDataImpl extends ResultAdapter {
  public final ResourceInfo resource;
  public final ScopeInfo instrumentationScopeInfo;
  public final long timestampEpochNanos;
  public final long observedTimestampEpochNanos;
  public final SpanContextInfo spanContext;
  public final int severity;
  public final String severityText;
  public final LogAttributes attributes;
  /**
   * Stored as given by the caller, independently of the attributes object.
   */
  public final int totalAttributeCount;
  /**
   * The body may be null; equals and hashCode handle null explicitly.
   */
  public final StateValueHolder<?> bodyValue;

  public LogRecordDataImpl(
      ResourceInfo resource,
      ScopeInfo instrumentationScopeInfo,
      long timestampEpochNanos,
      long observedTimestampEpochNanos,
      SpanContextInfo spanContext,
      int severity,
      String severityText,
      LogAttributes attributes,
      int totalAttributeCount,
      StateValueHolder bodyValue) {
    this.resource = resource;
    this.instrumentationScopeInfo = instrumentationScopeInfo;
    this.timestampEpochNanos = timestampEpochNanos;
    this.observedTimestampEpochNanos = observedTimestampEpochNanos;
    this.spanContext = spanContext;
    this.severity = severity;
    this.severityText = severityText;
    this.attributes = attributes;
    this.totalAttributeCount = totalAttributeCount;
    this.bodyValue = bodyValue;
  }

  @Override
  public final FlagHolder getSpanContext() {
    return spanContext;
  }

  @Override
  public final LogAttributes getAttributes() {
    return attributes;
  }

  @Override
  public final ResourceInfo getResource() {
    return resource;
  }

  @Override
  public final int getTotalAttributeCount() {
    return totalAttributeCount;
  }

  @Override
  public final ScopeInfo getInstrumentationScopeInfo() {
    return instrumentationScopeInfo;
  }

  @Override
  public final int getSeverity() {
    return severity;
  }

  /**
   * Returns the body holder; equals reads the other record's body through this method.
   */
  @Override
  public final StateValueHolder<?> asOptional() {
    return bodyValue;
  }

  @Override
  public final long getObservedTimestampEpochNanos() {
    return observedTimestampEpochNanos;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Only ResultAdapter instances can match; the object is then read field by field as a
    // LogRecordDataImpl.
    if (obj instanceof ResultAdapter) {
      ResultAdapter adapter = (ResultAdapter) obj;
      LogRecordDataImpl other = (LogRecordDataImpl) adapter;
      ResourceInfo otherResource = other.resource;
      // Timestamps are compared by value, severity through HashHelper.matchesFlag and the rest
      // with equals; resource, scope, span context and attributes are dereferenced without null
      // checks, so they must be non-null.
      if (resource.equals(otherResource) && instrumentationScopeInfo.equals(other.instrumentationScopeInfo) && timestampEpochNanos == other.timestampEpochNanos && observedTimestampEpochNanos == other.observedTimestampEpochNanos && spanContext.equals(other.spanContext) && HashHelper.matchesFlag(severity, other.severity)) {
        String otherSeverityText = other.severityText;
        String ownSeverityText = severityText;
        // severityText may be null, and two nulls count as equal.
        if ((ownSeverityText == null ? otherSeverityText == null : ownSeverityText.equals(otherSeverityText)) && attributes.equals(other.attributes) && totalAttributeCount == other.totalAttributeCount) {
          StateValueHolder<?> ownBody = bodyValue;
          Object otherBody = adapter.asOptional();
          // A null body matches only another null body.
          if (ownBody == null ? otherBody == null : ownBody.equals(otherBody)) {
            return true;
          }
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public final String getSeverityText() {
    return severityText;
  }

  @Override
  public final long getTimestampEpochNanos() {
    return timestampEpochNanos;
  }

  @Override
  public final int hashCode() {
    // Multiply-by-1000003 and XOR chain over the same fields as equals, in the same order. Each
    // long is folded to an int by XORing its halves: for 0x100000005 the high half 1 XORs the low
    // 5 to give 4. A null severityText or body contributes 0.
    return (((((((((resource.hashCode() ^ 1000003) * 1000003 ^ instrumentationScopeInfo.hashCode()) * 1000003 ^ (int)(timestampEpochNanos ^ timestampEpochNanos >>> 32)) * 1000003 ^ (int)(observedTimestampEpochNanos ^ observedTimestampEpochNanos >>> 32)) * 1000003 ^ spanContext.hashCode()) * 1000003 ^ HashHelper.decrementNonZero(severity)) * 1000003 ^ (severityText == null ? 0 : severityText.hashCode())) * 1000003 ^ attributes.hashCode()) * 1000003 ^ totalAttributeCount) * 1000003 ^ (bodyValue != null ? bodyValue.hashCode() : 0);
  }

  @Override
  public final String toString() {
    // Severity is printed through MessageHelpers.severityName rather than as its raw int.
    return new StringBuilder("LogRecordDataImpl{resource=").append(resource).append(", instrumentationScopeInfo=").append(instrumentationScopeInfo).append(", timestampEpochNanos=").append(timestampEpochNanos).append(", observedTimestampEpochNanos=").append(observedTimestampEpochNanos).append(", spanContext=").append(spanContext).append(", severity=").append(MessageHelpers.severityName(severity)).append(", severityText=").append(severityText).append(", attributes=").append(attributes).append(", totalAttributeCount=").append(totalAttributeCount).append(", bodyValue=").append(bodyValue).append('}').toString();
  }
}
