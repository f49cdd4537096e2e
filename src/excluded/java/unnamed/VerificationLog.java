/*
 * Holds one static Logger2, created at class load with a fixed name.
 */
package unnamed;

public final class VerificationLog {
    public static final Logger2 logger = new Logger2("PhoneskyVerificationUtils");
}
