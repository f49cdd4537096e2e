/*
 * Holds one enabled flag. Its equals accepts any MeterConfigBase and compares only isEnabled.
 */
package unnamed;

public final class MeterConfig extends MeterConfigBase {

    public final boolean enabled;

    public MeterConfig(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final String toString() {
        return "MeterConfig{enabled=" + this.enabled + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MeterConfigBase)) {
            return false;
        }
        MeterConfigBase meterConfigBase = (MeterConfigBase) obj;
        return this.enabled == meterConfigBase.isEnabled();
    }

    @Override
    public final int hashCode() {
        // Uses the 1231 and 1237 of Boolean.hashCode, so enabled hashes to 1000003 ^ 1231 and
        // disabled to 1000003 ^ 1237. Equal flags give equal hashes, as equals requires.
        return 1000003 ^ (this.enabled ? 1231 : 1237);
    }
}
