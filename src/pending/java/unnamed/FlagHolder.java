/*
 * Default isActive tests bit 0 of its FlagCarrier state flags.
 */
package unnamed;

public interface FlagHolder {
    default boolean isActive() {
        return (((FlagCarrier) this).state.flags & 1) != 0;
    }
}
