package unnamed;

/**
 * Single query reporting whether the implementer is ready.
 */
public interface ReadinessCheck {
    boolean isReady();
}
