package unnamed;

/**
 * Five independent boolean state queries; the interface enforces no relation between them.
 */
public interface ConnectionState5 {
    boolean isActive();
    boolean isClosed();
    boolean isLoading();
    boolean isEnabled();
    boolean isStopped();
}
