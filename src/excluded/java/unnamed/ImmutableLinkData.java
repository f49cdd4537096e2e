/*
 * Immutable record pairing a span context with an attribute map and a total attribute count, with
 * value equality over all three fields.
 */
package unnamed;

public final class ImmutableLinkData extends LinkData {
    public final SpanContext spanContext;
    public final AttributeMap attributes;
    public final int totalAttributeCount;

    public ImmutableLinkData(SpanContext spanContext, AttributeMap attributes, int totalAttributeCount) {
        this.spanContext = spanContext;
        this.attributes = attributes;
        this.totalAttributeCount = totalAttributeCount;
    }

    /**
     * Returns the stored SpanContext under the wider FlagHolder return type.
     */
    @Override
    public final FlagHolder getSpanContext() {
        return this.spanContext;
    }

    @Override
    public final AttributeMap getAttributes() {
        return this.attributes;
    }

    @Override
    public final int getTotalAttributeCount() {
        return this.totalAttributeCount;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof LinkData) {
            // The other LinkData must be an ImmutableLinkData, because its fields are read
            // directly after this cast.
            ImmutableLinkData other = (ImmutableLinkData) ((LinkData) obj);
            SpanContext spanContext1 = other.spanContext;
            if (this.spanContext.equals(spanContext1)) {
                AttributeMap attributes1 = other.attributes;
                // The span contexts already match here, so the result is true only when the
                // attributes and the counts also match.
                if (!this.attributes.equals(attributes1) || this.totalAttributeCount != other.totalAttributeCount) {
                    z = false;
                }
                return z;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // For a context hash of 0, an attributes hash of 0 and a count of 7, the result is
        // ((1000003 * 1000003) * 1000003) ^ 7, with int multiplication wrapping on overflow.
        int hashCode = this.spanContext.hashCode() ^ 1000003;
        return ((((hashCode) * 1000003) ^ this.attributes.hashCode()) * 1000003) ^ this.totalAttributeCount;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder().append("ImmutableLinkData{spanContext=").append(this.spanContext).append(", attributes=").append(this.attributes).append(", totalAttributeCount=");
        // The builder, the count and the closing brace go to Strings.concat, whose result is
        // returned.
        return Strings.concat(builder, this.totalAttributeCount, "}");
    }
}
