/*
 * Wraps a nullable origin product id as a NullableIntProvider, with equality and hashing based on
 * that id alone.
 */
package unnamed;

public final class ExternalRequestContext extends NullableIntProvider {
    public final Integer originAssociatedProductId;

    public ExternalRequestContext(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

    @Override
    public final Integer getValue() {
        return originAssociatedProductId;
    }

    @Override
    public final boolean equals(Object o) {
        // Any NullableIntProvider with the same getValue result counts as equal, whatever its
        // class; two null ids are equal.
        boolean result = true;
        if (o == this) {
            return true;
        }
        if (o instanceof NullableIntProvider) {
            NullableIntProvider other = (NullableIntProvider) o;
            Integer productId = originAssociatedProductId;
            if (productId == null) {
                if (other.getValue() != null) {
                    result = false;
                }
            } else {
                // Equality for a non-null id uses Integer.equals, so values are compared and not
                // references.
                result = productId.equals(other.getValue());
            }
            return result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer productId = originAssociatedProductId;
        // A null id hashes to 0xf4243; otherwise the id's hash is XORed with that constant, for
        // example id 0 also gives 0xf4243.
        return (productId == null ? 0 : productId.hashCode()) ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + originAssociatedProductId + "}";
    }
}
