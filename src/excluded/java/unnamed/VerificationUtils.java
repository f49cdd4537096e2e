/*
 * Holds only a shared AS3 logger constant and no methods.
 */
package unnamed;

public final class VerificationUtils {
    public static final AS3 LOGGER = new AS3("PhoneskyVerificationUtils");
}
