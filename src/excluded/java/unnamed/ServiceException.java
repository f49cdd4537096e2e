/*
 * Exception type carrying only a message, which is passed straight to the FourCcBox constructor.
 */
package unnamed;

public final class ServiceException extends FourCcBox {
    public ServiceException(final String message) {
        super(message);
    }
}
