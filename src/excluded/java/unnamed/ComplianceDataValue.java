/*
 * A value holder for a privacy context and a product-id origin. The constructor always sets the
 * origin to Origin.EVENT_OVERRIDE. Equality and hashing read both fields, and a null field counts
 * as equal only to another null.
 */
package unnamed;

public final class ComplianceDataValue extends ErrorSource {
    public final PrivacyContextValue privacyContext;
    public final Origin productIdOrigin;

    public ComplianceDataValue(PrivacyContextValue privacyContextValue) {
        super();
        // The origin does not come from the caller; every instance built here gets EVENT_OVERRIDE.
        this.productIdOrigin = Origin.EVENT_OVERRIDE;
        this.privacyContext = privacyContextValue;
    }

    @Override // unnamed.ErrorSource
    public final HolderBase getPrivacyContext() {
        return this.privacyContext;
    }

    @Override // unnamed.ErrorSource
    public final Origin getProductIdOrigin() {
        return this.productIdOrigin;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ErrorSource qualifies, not just this class, and it is compared through its getters,
        // so an object of another subclass with the same two values counts as equal.
        if (obj instanceof ErrorSource) {
            ErrorSource errorSource = (ErrorSource) obj;
            PrivacyContextValue privacyContextValue = this.privacyContext;
            if (privacyContextValue == null ? errorSource.getPrivacyContext() == null : privacyContextValue.equals(errorSource.getPrivacyContext())) {
                Origin origin = this.productIdOrigin;
                if (origin == null ? errorSource.getProductIdOrigin() == null : origin.equals(errorSource.getProductIdOrigin())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        PrivacyContextValue privacyContextValue = this.privacyContext;
        // The context hash (0 when null) is XORed with 1000003 and then multiplied by 1000003; the
        // origin hash (0 when null) is XORed in at the end.
        int hash = ((privacyContextValue == null ? 0 : privacyContextValue.hashCode()) ^ 1000003) * 1000003;
        Origin origin = this.productIdOrigin;
        return hash ^ (origin != null ? origin.hashCode() : 0);
    }

    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + this.productIdOrigin + "}";
    }
}
