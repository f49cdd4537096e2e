/*
 * Fixed pair of output configurations, a primary and a secondary, returned through the
 * AbstractDualOutConfig getters. Equality and hashing compare the values of both members, so two
 * pairs holding equal configs are equal and hash alike.
 */
package unnamed;

public final class DualOutConfig extends AbstractDualOutConfig {
    public final DefaultOutConfig primaryOutConfig;
    public final DefaultOutConfig secondaryOutConfig;

    public DualOutConfig(DefaultOutConfig primaryOutConfig, DefaultOutConfig secondaryOutConfig) {
        this.primaryOutConfig = primaryOutConfig;
        this.secondaryOutConfig = secondaryOutConfig;
    }

    @Override
    public final OutConfig getPrimaryOutConfig() {
        return this.primaryOutConfig;
    }

    @Override
    public final OutConfig getSecondaryOutConfig() {
        return this.secondaryOutConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Any AbstractDualOutConfig is compared through its getters, so another implementation
        // whose members are equal also counts as equal.
        if (obj instanceof AbstractDualOutConfig) {
            AbstractDualOutConfig result = (AbstractDualOutConfig) obj;
            return this.primaryOutConfig.equals(result.getPrimaryOutConfig()) &&
                    this.secondaryOutConfig.equals(result.getSecondaryOutConfig());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Both members are mixed with the multiplier 1000003, in the same order that equals checks
        // them. Neither equals nor hashCode checks for null.
        return ((1000003 ^ this.primaryOutConfig.hashCode()) * 1000003) ^ this.secondaryOutConfig.hashCode();
    }

    @Override
    public final String toString() {
        return "DualOutConfig{primaryOutConfig=" + this.primaryOutConfig + ", secondaryOutConfig=" + this.secondaryOutConfig + "}";
    }
}
