/*
 * A value object holding a set of updated keys. It is equal to any StringSetHolder whose keys()
 * set equals this one, and its hash is the set's hash xor 1000003.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ConfigUpdate extends StringSetHolder {
    public final HashSet updatedKeys;

    public ConfigUpdate(HashSet hashSet) {
        // The set is stored as given and keys() returns the same set, so changes made through
        // either one affect equals and hashCode.
        this.updatedKeys = hashSet;
    }

    @Override
    public final Set<String> keys() {
        return this.updatedKeys;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StringSetHolder) {
            return this.updatedKeys.equals(((StringSetHolder) obj).keys());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.updatedKeys.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ConfigUpdate{updatedKeys=" + this.updatedKeys + "}";
    }
}
