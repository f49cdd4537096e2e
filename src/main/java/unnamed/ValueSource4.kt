package unnamed

/**
 * Read-only availability flag, duration and label.
 */
public interface ValueSource4 {

    public val isAvailable: Boolean

    public val duration: Long

    public val label: String
}
