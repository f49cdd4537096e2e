package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Controls for quirk settings.
 */
public final class QuirkSettings {

    public final Set<Class<? extends Quirk>> forceEnabledQuirks;

    public final Set<Class<? extends Quirk>> forceDisabledQuirks;

    public final boolean enabledWhenDeviceHasQuirk;

    public QuirkSettings(
            boolean enabledWhenDeviceHasQuirk,
            HashSet<Class<? extends Quirk>> forceEnabledQuirks,
            HashSet<Class<? extends Quirk>> forceDisabledQuirks
    ) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        // The sets are copied, so later changes to the caller's sets have no effect here. A null
        // set becomes an empty immutable set.
        this.forceEnabledQuirks = forceEnabledQuirks == null ? Collections.emptySet()
                : new HashSet<>(forceEnabledQuirks);
        this.forceDisabledQuirks = forceDisabledQuirks == null ? Collections.emptySet()
                : new HashSet<>(forceDisabledQuirks);
    }

    /**
     * Checks whether quirk is enabled based on settings and if the quirk is in the device.
     *
     * @param quirkClass        the quirk to be checked if enabled or not
     * @param deviceHasWorkArounds whether the quirk is found in the device
     * @return whether quirk is enabled or not based on settings and if the quirk is in the device.
     */
    public boolean isEnabledFor(Class<? extends Quirk> quirkClass,
            boolean deviceHasWorkArounds) {
        // Force-enable is checked first, so a class in both sets is enabled.
        if (forceEnabledQuirks.contains(quirkClass)) {
            return true;
        } else if (forceDisabledQuirks.contains(quirkClass)) {
            return false;
        } else {
            // A quirk in neither set is enabled only when the device has it and
            // enabledWhenDeviceHasQuirk is true.
            return enabledWhenDeviceHasQuirk && deviceHasWorkArounds;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Null fails this instanceof check, so equals(null) returns false.
        if (!(o instanceof QuirkSettings)) {
            return false;
        }

        if (this == o) {
            return true;
        }

        QuirkSettings other = (QuirkSettings) o;
        // Set equality compares elements, so two settings built from equal sets compare equal.
        return this.enabledWhenDeviceHasQuirk == other.enabledWhenDeviceHasQuirk
                && Objects.equals(this.forceEnabledQuirks, other.forceEnabledQuirks)
                && Objects.equals(this.forceDisabledQuirks, other.forceDisabledQuirks);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabledWhenDeviceHasQuirk, forceEnabledQuirks, forceDisabledQuirks);
    }

    @Override
    public String toString() {
        return "QuirkSettings{"
                + "enabledWhenDeviceHasQuirk=" + enabledWhenDeviceHasQuirk
                + ", forceEnabledQuirks=" + forceEnabledQuirks
                + ", forceDisabledQuirks=" + forceDisabledQuirks
                + "}";
    }

    public QuirkSettings() {
        // Always throws NullPointerException, so instances come only from the three-argument
        // constructor.
        throw null;
    }
}
