package unnamed;

/**
 * Availability and enablement are reported separately, as two independent boolean checks.
 */
public interface FlagSource2 {
    boolean isEnabled();

    boolean isAvailable();
}
