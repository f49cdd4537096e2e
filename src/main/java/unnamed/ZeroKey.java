/*
 * Key type with no state: every ZeroKey equals every other ZeroKey and all of them share one hash
 * code, so any instance finds the same map entry.
 */
package unnamed;

public final class ZeroKey {

    public ZeroKey() {}

    public ZeroKey(int ignored) {}

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj != null && ZeroKey.class == obj.getClass() &&
                Float.compare(0.0f, 0.0f) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0f) + 16337;
    }
}
