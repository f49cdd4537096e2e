/*
 * Fixed span limits exposed through the six InsetSpecImpl getters, one limit per getter. Five of
 * the limits are counts of 128, and the attribute value length limit is Integer.MAX_VALUE. equals
 * reads the other object only through those getters, so it can treat any InsetSpecImpl with
 * matching getter results as equal. hashCode and toString, by contrast, use this class's own
 * fields. The mapping between getters and limits must therefore stay the same in the getters and
 * in equals.
 */
package unnamed;

public final class SpanLimitsValue extends InsetSpec.InsetSpecImpl {
    public final int maxNumberOfAttributes = 128;
    public final int maxNumberOfEvents = 128;
    public final int maxNumberOfLinks = 128;
    public final int maxNumberOfAttributesPerEvent = 128;
    public final int maxNumberOfAttributesPerLink = 128;
    /**
     * The largest int, so no int-sized length is ever over this limit.
     */
    public final int maxAttributeValueLength = Integer.MAX_VALUE;

    /**
     * Getter mapping: left is attributes, top is events, bottom is links, start is attributes per
     * event, end is attributes per link, and right is value length.
     */
    @Override
    public final int getLeft() {
        return maxNumberOfAttributes;
    }

    @Override
    public final int getBottom() {
        return maxNumberOfLinks;
    }

    @Override
    public final int getTop() {
        return maxNumberOfEvents;
    }

    @Override
    public final int getEnd() {
        return maxNumberOfAttributesPerLink;
    }

    @Override
    public final int getStart() {
        return maxNumberOfAttributesPerEvent;
    }

    @Override
    public final int getRight() {
        return maxAttributeValueLength;
    }

    @Override
    public final boolean equals(Object o) {
        InsetSpec that;
        int thisAttributes;
        int thatAttributes;
        int thisEvents;
        int thisLinks;
        if (o == this) {
            return true;
        } else {
            // Accepts any InsetSpecImpl, not only SpanLimitsValue, and reads it through its
            // getters.
            if (o instanceof InsetSpec.InsetSpecImpl) {
                that = (InsetSpec.InsetSpecImpl) o;
                thisAttributes = maxNumberOfAttributes;
                thatAttributes = that.getLeft();
                // The six limits are compared in a fixed order: attributes, events, links, per
                // event, per link, then value length. The first mismatch drops out of the nest.
                if (thisAttributes == thatAttributes) {
                    thisEvents = maxNumberOfEvents;
                    int thatEvents = that.getTop();
                    if (thisEvents == thatEvents) {
                        thisLinks = maxNumberOfLinks;
                        int thatLinks = that.getBottom();
                        if (thisLinks == thatLinks) {
                            int thisPerEvent = maxNumberOfAttributesPerEvent;
                            int thatPerEvent = that.getStart();
                            if (thisPerEvent == thatPerEvent) {
                                int thisPerLink = maxNumberOfAttributesPerLink;
                                int thatPerLink = that.getEnd();
                                if (thisPerLink == thatPerLink) {
                                    int thisValueLength = maxAttributeValueLength;
                                    int thatValueLength = that.getRight();
                                    if (thisValueLength == thatValueLength) {
                                        return true;
                                    }

                                }
                            }

                        }
                    }
                }
                // Reached when any one of the six comparisons fails.
                return false;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // By operator precedence this is maxNumberOfAttributes ^ 1000003, so 128 gives 1000131.
        // Each following line multiplies by 1000003, with silent int overflow, and xors in the
        // next limit.
        int h$ = maxNumberOfAttributes ^ 1000003 * 1;
        h$ = h$ * 1000003 ^ this.maxNumberOfEvents;
        h$ = h$ * 1000003 ^ this.maxNumberOfLinks;
        h$ = h$ * 1000003 ^ this.maxNumberOfAttributesPerEvent;
        h$ = h$ * 1000003 ^ this.maxNumberOfAttributesPerLink;
        h$ = h$ * 1000003 ^ this.maxAttributeValueLength;
        return h$;
    }

    @Override
    public final String toString() {
        // Lists all six limits in field declaration order, which differs from the comparison order
        // in equals.
        return "SpanLimitsValue{" + "maxNumberOfAttributes=" + maxNumberOfAttributes + ", " + "maxNumberOfEvents=" + maxNumberOfEvents + ", " + "maxNumberOfLinks=" + maxNumberOfLinks + ", " + "maxNumberOfAttributesPerEvent=" + maxNumberOfAttributesPerEvent + ", " + "maxNumberOfAttributesPerLink=" + maxNumberOfAttributesPerLink + ", " + "maxAttributeValueLength=" + maxAttributeValueLength + "}";
    }
}
