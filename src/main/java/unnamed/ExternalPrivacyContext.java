/*
 * Value holder wrapping an ExternalRequestContext that getHolder hands out; prequest may be null,
 * and equality and hashing handle that case.
 */
package unnamed;

public final class ExternalPrivacyContext extends HolderBase {
    public final ExternalRequestContext prequest;

    public ExternalPrivacyContext(ExternalRequestContext prequest) {
        this.prequest = prequest;
    }

    @Override
    public final NullableIntProvider getHolder() {
        return this.prequest;
    }

    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any HolderBase is compared by its getHolder result, so a null prequest matches only a
        // null holder.
        if (object instanceof HolderBase) {
            HolderBase object2 = (HolderBase)object;
            return this.prequest == null ? object2.getHolder() == null : this.prequest.equals(object2.getHolder());
        }
        return false;
    }

    public final int hashCode() {
        // A null prequest hashes as 0, giving 1000003.
        return 1000003 ^ (this.prequest == null ? 0 : this.prequest.hashCode());
    }
}
