package unnamed;

/**
 * Contract for turning any message object into its text form through format.
 */
public interface TextFormatter {
    String format(Object message);
}
